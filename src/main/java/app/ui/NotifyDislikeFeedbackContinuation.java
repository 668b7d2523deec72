/*
 * Coroutine block that opens the dislike feedback panel for one chat message. It passes
 * FeedbackPanelLauncher the panel type, the message id as a string, the conversation id and the
 * extra value. create copies the captured fields into a new instance bound to the given
 * continuation, and invoke builds that instance and runs it immediately.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotifyDislikeFeedbackContinuation extends SuspendBlock implements Function2 {
    public final FeedbackPanelType panelType;
    public final ChatMessage4 message;
    public final String extra;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new NotifyDislikeFeedbackContinuation(this.panelType, this.message, this.extra, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback$1$2");
        // A failed resume result is rethrown here, before the panel is requested.
        ResultUtils.throwOnFailure(obj);
        // If a launch from an earlier request is still active, openFeedbackPanel ignores this one
        // and nothing new opens.
        FeedbackPanelLauncher.openFeedbackPanel(this.panelType, String.valueOf(this.message.getMsgId()), this.message.getConversationId(), this.extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedbackPanelOpenHelper@aa11.notifyMsgDislikeFeedback$1$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyDislikeFeedbackContinuation(FeedbackPanelType feedbackPanelType, ChatMessage4 chatMessage4, String str, CoroutineContinuation<? super NotifyDislikeFeedbackContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.panelType = feedbackPanelType;
        this.message = chatMessage4;
        this.extra = str;
    }
}
