/*
 * Continuation frame that resumes RecapClusterGenerator.generateYearly. invokeSuspend flags the
 * frame and calls generateYearly with itself and a null first argument, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.RecapClusterStrategy", f = "RecapClusterStrategy.kt", l = {270}, m = "generateYearlyRecap")
public final class RecapGenerateYearlyContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object period;
    public int state;
    public final RecapClusterGenerator strategy;

    public RecapGenerateYearlyContinuation(RecapClusterGenerator strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecapClusterStrategy@674c.generateYearlyRecap$1");
        // Unlike most frames here, the resumed value goes into period; result is never written in
        // this class.
        this.period = obj;
        this.state |= Integer.MIN_VALUE;
        Object generateYearly = this.strategy.generateYearly(null, this);
        TraceLogger.end("RecapClusterStrategy@674c.generateYearlyRecap$1");
        return generateYearly;
    }
}
