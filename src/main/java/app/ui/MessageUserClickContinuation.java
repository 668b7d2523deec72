/*
 * A suspend lambda that fetches a message using the item's sessionId. If the message exists, it
 * opens a one-to-one chat with the item's user at that message's index. No analytics event is
 * sent. create builds a fresh instance with the same item and anchor view, and invoke starts it
 * with Unit as the first resume value.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._07td;
import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ui.cell.delegate.phase2.IMSearchMessageUserCellDelegate$cellClickHandler2$1$1", f = "IMSearchMessageCellDelegate.kt", l = {}, m = "invokeSuspend")
public final class MessageUserClickContinuation extends SuspendLambda implements Function2
{
    public final View anchorView;
    public final UserSearchResultItem delegate;

    public MessageUserClickContinuation(UserSearchResultItem delegate, View anchorView, Continuation<? super MessageUserClickContinuation> completion)
    {
        super(2, (Continuation) completion);
        this.delegate = delegate;
        this.anchorView = anchorView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
        return (Continuation<Unit>) (Continuation) new MessageUserClickContinuation(this.delegate, this.anchorView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Runs a new copy, so the constructed instance only serves as a template.
        return ((a) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.begin("IMSearchMessageUserCellDelegate@1fcf.cellClickHandler2$1$1");
        _07td.LJFF();
        // A failed resume value stops the body here, before any lookup.
        ResultUtils.throwOnFailure(obj);

        IIm imSvc = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
        ChatMessage4 msg = imSvc.getMessage(this.delegate.sessionId);
        // A message that cannot be found leaves the screen unchanged.
        if (msg != null)
        {
            long msgIndex = msg.getIndex();

            int msgType = msg.getMsgType();

            // The keyword is null and searchId is passed as the remote keyword. locateMessage is
            // false when the message type is 7.
            SearchRouterUtils.INSTANCE.openUserChat(anchorView, delegate.user, delegate.conversation, null, BoxingUtils.boxLong((long) msgIndex), delegate.searchId, SearchItemType.MESSAGE, delegate.itemSource, msgType != 7);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSearchMessageUserCellDelegate@1fcf.cellClickHandler2$1$1");
        return unit;
    }
}
