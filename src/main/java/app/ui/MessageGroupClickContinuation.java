/*
 * A suspend lambda that looks up a searched message by the item's tag in the IM service. If the
 * message exists, it opens the item's conversation at that message's index. Unlike the user-cell
 * variant, it never opens a one-to-one chat and sends no analytics event. create copies the item
 * and anchor view into a new instance, and invoke starts that copy with Unit.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._07td;
import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ui.cell.delegate.phase2.IMSearchMessageGroupCellDelegate$cellClickHandler2$1$1", f = "IMSearchMessageCellDelegate.kt", l = {}, m = "invokeSuspend")
public final class MessageGroupClickContinuation extends SuspendLambda implements Function2
{
    public final View anchorView;
    public final GroupSearchItem delegate;

    public MessageGroupClickContinuation(GroupSearchItem delegate, View anchorView, Continuation<? super MessageGroupClickContinuation> completion)
    {
        super(2, (Continuation) completion);
        this.delegate = delegate;
        this.anchorView = anchorView;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
        return (Continuation<Unit>) (Continuation) new MessageGroupClickContinuation(this.delegate, this.anchorView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Each invocation runs a new copy, leaving this instance untouched.
        return ((a) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.begin("IMSearchMessageGroupCellDelegate@d7ff.cellClickHandler2$1$1");
        _07td.LJFF();
        // This runs before any lookup, so a failed resume value ends the body before navigation.
        ResultUtils.throwOnFailure(obj);

        IIm imSvc = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
        ChatMessage4 msg = imSvc.getMessage(this.delegate.tag);
        // If the tag matches no message, nothing happens apart from tracing.
        if (msg != null)
        {
            long msgIndex = msg.getIndex();
            int msgType = msg.getMsgType();

            // The keyword is null and the item's description is the remote keyword. locateMessage
            // is false only for message type 7.
            SearchRouterUtils.INSTANCE.openConversation(anchorView, delegate.conversation, null, BoxingUtils.boxLong((long) msgIndex), delegate.description, SearchItemType.MESSAGE, delegate.itemSource, msgType != 7);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSearchMessageGroupCellDelegate@d7ff.cellClickHandler2$1$1");
        return unit;
    }
}
