/*
 * A suspend lambda that looks up a searched message by the item's messageKey once it starts. It
 * opens either the group conversation or the chat with the peer at that message's index, then
 * sends an ENTER_CHAT analytics event. If the message is not found, nothing is opened and no event
 * is sent. create makes a fresh copy that carries the same item and anchor view, and invoke starts
 * that copy.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._07td;
import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ui.cell.delegate.phase2.IMSearchMessageDetailCellDelegate$cellClickHandler2$1$1", f = "IMSearchMessageDetailCellDelegate.kt", l = {}, m = "invokeSuspend")
public final class MessageDetailClickContinuation extends SuspendLambda implements Function2
{
    public final View anchorView;
    public final UserSearchItem delegate;

    public MessageDetailClickContinuation(UserSearchItem delegate, View anchorView, Continuation<? super MessageDetailClickContinuation> completion)
    {
        super(2, (Continuation) completion);
        this.delegate = delegate;
        this.anchorView = anchorView;
    }

    // Each start gets its own instance, so a finished run is never resumed again.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
        return (Continuation<Unit>) (Continuation) new MessageDetailClickContinuation(this.delegate, this.anchorView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Starts the new copy with Unit as its first resume value.
        return ((a) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // The begin and end trace markers bracket the whole body, including the no-message path.
        TraceLogger.begin("IMSearchMessageDetailCellDelegate@f18.cellClickHandler2$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);

        IIm imSvc = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
        ChatMessage4 msg = imSvc.getMessage(this.delegate.messageKey);
        if (msg != null)
        {
            long msgIndex = msg.getIndex();
            int msgType = msg.getMsgType();

            // When the item is flagged, the conversation is opened directly. Otherwise the chat is
            // opened with the peer user.
            if (delegate.flagged)
            {
                // The keyword is null and the remark is passed as the remote keyword. A message of
                // type 7 is opened with locateMessage false, and any other type with true.
                SearchRouterUtils.INSTANCE.openConversation(this.anchorView, delegate.conversation, null, BoxingUtils.boxLong((long) msgIndex), delegate.remark, SearchItemType.MESSAGE, delegate.itemSource, msgType != 7);
            }
            else
            {
                SearchRouterUtils.INSTANCE.openUserChat(this.anchorView, delegate.peer, delegate.conversation, null, BoxingUtils.boxLong((long) msgIndex), delegate.remark, SearchItemType.MESSAGE, delegate.itemSource, msgType != 7);
            }

            // The event is sent only after navigation. It uses the item's extras and the id from
            // ServiceLocator15.
            SearchAnalyticsUtils.INSTANCE.sendEvent(SearchEvent.ENTER_CHAT, delegate.extras, ServiceLocator15.instance.getUserId());
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSearchMessageDetailCellDelegate@f18.cellClickHandler2$1$1");
        return unit;
    }
}
