/*
 * Continuation frame that lets DailyProducer.getCluster suspend and resume. invokeSuspend stores
 * the resumed value, marks the frame and calls getCluster again with itself, between trace begin
 * and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.DailyThemeClusterProducer", f = "DailyThemeClusterProducer.kt", l = {209}, m = "getCluster")
public final class DailyGetClusterContinuation extends SuspendContinuationImpl {
    public Object result;
    public int state;
    public final DailyProducer producer;

    public DailyGetClusterContinuation(DailyProducer producer, Continuation continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DailyThemeClusterProducer@30fc.getCluster$1");
        this.result = obj;
        // Setting the sign bit of state flags this frame as being resumed before getCluster is
        // re-entered.
        this.state |= Integer.MIN_VALUE;
        Object b = this.producer.getCluster(this);
        TraceLogger.end("DailyThemeClusterProducer@30fc.getCluster$1");
        return b;
    }
}
