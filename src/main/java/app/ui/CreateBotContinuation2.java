/*
 * Continuation state object for the suspending createBot call on BotOperator, holding a long, a
 * bot info, the resume label and the last result. When resumed, it stores the result, sets the
 * resumption flag on the label and re-enters createBot2 with itself, bracketed by trace begin and
 * end markers. Whatever createBot2 returns is passed back, which may be the suspension marker or
 * the final value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.AIBotOperator", f = "AIBotOperator.kt", l = 45, m = "createBot$im_ai_impl_release")
public final class CreateBotContinuation2 extends ContinuationImpl {

    public long J$0;
    public IMAIBotInfo L$0;
    public int label;
    public Object result;
    public final BotOperator operator;

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("AIBotOperator@463a.createBot$1");
        this.result = data;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        Object botId = this.operator.createBot2(0, false, this);
        TraceLogger.end("AIBotOperator@463a.createBot$1");
        return botId;
    }

    public CreateBotContinuation2(BotOperator botOperator, Continuation<? super CreateBotContinuation2> continuation) {
        super(continuation);
        this.operator = botOperator;
    }
}
