/*
 * Continuation frame for generateCandidatesForPeriod, whose resumption calls generateDaily with
 * itself and null or zero arguments. The name in the annotation and the method that is called
 * differ, so a search for this frame needs both names.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.RecapClusterStrategy", f = "RecapClusterStrategy.kt", l = {312}, m = "generateCandidatesForPeriod")
public final class RecapGenerateCandidatesContinuation extends SuspendContinuationImpl {
    // The two longs and one object are slots that other code fills; this class never writes them.
    public long savedLong0;
    public long savedLong1;
    public Object savedObject0;
    public Object result;
    public int state;
    public final RecapClusterGenerator strategy;

    public RecapGenerateCandidatesContinuation(RecapClusterGenerator strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecapClusterStrategy@674c.generateCandidatesForPeriod$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object generateDaily = this.strategy.generateDaily(null, 0L, 0L, null, this);
        TraceLogger.end("RecapClusterStrategy@674c.generateCandidatesForPeriod$1");
        return generateDaily;
    }
}
