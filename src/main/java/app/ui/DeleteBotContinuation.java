/*
 * Continuation state object for BotOperator's suspending deleteBot, holding two longs, the resume
 * label and the last result. When resumed, it records the result, flags the label as a resumption
 * and calls deleteBot again with itself, wrapped in trace begin and end markers, then returns that
 * call's outcome.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.AIBotOperator", f = "AIBotOperator.kt", l = 77, m = "deleteBot$im_ai_impl_release")
public final class DeleteBotContinuation extends ContinuationImpl {

    public long J$0;
    public long botId;
    public int label;
    public Object result;
    public final BotOperator operator;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIBotOperator@463a.deleteBot$1");
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        Object deleteBot = this.operator.deleteBot(0L, this);
        TraceLogger.end("AIBotOperator@463a.deleteBot$1");
        return deleteBot;
    }

    public DeleteBotContinuation(BotOperator botOperator, Continuation<? super DeleteBotContinuation> continuation) {
        super(continuation);
        this.operator = botOperator;
    }

}
