/*
 * Runs the same steps as NotifyDislikeFeedbackContinuation under its own trace label. It opens the
 * feedback panel for one chat message, using the panel type, the string form of the message id,
 * the conversation id and the extra value. create rebuilds the block from the captured fields for
 * a new continuation, and invoke creates it and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyDislikeFeedbackRetryContinuation extends SuspendBlock implements Function2 {
    public final FeedbackPanelType panelType;
    public final ChatMessage4 message;
    public final String extra;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new NotifyDislikeFeedbackRetryContinuation(this.panelType, this.message, this.extra, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback$1$6");
        // A failure carried by the resume result is thrown before anything is launched.
        ResultUtils.throwOnFailure(obj);
        // This request is dropped while an earlier panel launch is still active.
        FeedbackPanelLauncher.openFeedbackPanel(this.panelType, String.valueOf(this.message.getMsgId()), this.message.getConversationId(), this.extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback$1$6");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyDislikeFeedbackRetryContinuation(FeedbackPanelType feedbackPanelType, ChatMessage4 chatMessage4, String str, CoroutineContinuation<? super NotifyDislikeFeedbackRetryContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.panelType = feedbackPanelType;
        this.message = chatMessage4;
        this.extra = str;
    }
}
