/*
 * Continuation frame for RecapClusterGenerator.doGenerateClusters. invokeSuspend stores the
 * resumed value, flags the frame through the sign bit of state, and re-enters doGenerateClusters
 * with itself and a null first argument, between trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.RecapClusterStrategy", f = "RecapClusterStrategy.kt", l = {134, 139}, m = "doGenerateClusters")
public final class RecapDoGenerateClustersContinuation extends SuspendContinuationImpl {
    // savedObject0 and savedObject1 are not written here; other code keeps values in them between
    // suspensions.
    public Object savedObject0;
    public Object savedObject1;
    public Object result;
    public int state;
    public final RecapClusterGenerator strategy;

    public RecapDoGenerateClustersContinuation(RecapClusterGenerator strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecapClusterStrategy@674c.doGenerateClusters$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object B = this.strategy.doGenerateClusters(null, this);
        TraceLogger.end("RecapClusterStrategy@674c.doGenerateClusters$1");
        return B;
    }
}
