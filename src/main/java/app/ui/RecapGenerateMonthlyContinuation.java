/*
 * Continuation frame that resumes RecapClusterGenerator.generateMonthly. invokeSuspend flags the
 * frame and calls generateMonthly with itself and a null first argument, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.RecapClusterStrategy", f = "RecapClusterStrategy.kt", l = {206}, m = "generateMonthlyRecap")
public final class RecapGenerateMonthlyContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object period;
    public int state;
    public final RecapClusterGenerator strategy;

    public RecapGenerateMonthlyContinuation(RecapClusterGenerator strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecapClusterStrategy@674c.generateMonthlyRecap$1");
        // Unlike most frames here, the resumed value goes into period; result is never written in
        // this class.
        this.period = obj;
        this.state |= Integer.MIN_VALUE;
        Object generateMonthly = this.strategy.generateMonthly(null, this);
        TraceLogger.end("RecapClusterStrategy@674c.generateMonthlyRecap$1");
        return generateMonthly;
    }
}
