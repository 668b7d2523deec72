/*
 * Continuation state object for the suspending fetchBotInfo on AIBotStatusChannelDataSource,
 * holding a long, two object slots, the resume label and the resumed value. On resumption it
 * stores the incoming value, marks the label as a resumption and calls fetchBotInfo again with
 * itself, bracketed by trace markers. The returned object is either the suspension marker or the
 * fetched result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.bot.repo.AIBotStatusChannelDataSource", f = "AIBotStatusChannelDataSource.kt", l = {67, 70}, m = "fetchBotInfo")
public final class FetchBotInfoContinuation extends ContinuationImpl {

    public long J$0;
    public Object L$0;
    public Object L$1;
    // Value that the suspended call was last resumed with.
    public Object response;
    public int label;

    public final AIBotStatusChannelDataSource this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIBotStatusChannelDataSource@12ac.fetchBotInfo$1");
        this.response = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.this$0.fetchBotInfo(0, null, this);
        TraceLogger.end("AIBotStatusChannelDataSource@12ac.fetchBotInfo$1");
        return invokeSuspend;
    }

    public FetchBotInfoContinuation(AIBotStatusChannelDataSource aIBotStatusChannelDataSource, Continuation<? super FetchBotInfoContinuation> continuation) {
        super(continuation);
        this.this$0 = aIBotStatusChannelDataSource;
    }
}
