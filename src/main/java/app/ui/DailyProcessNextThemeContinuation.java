/*
 * Continuation frame for DailyClusterStrategy.processNextTheme. invokeSuspend records the resumed
 * value, flags the frame and re-enters processNextTheme with itself and a null first argument,
 * inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.DailyClusterStrategy", f = "DailyClusterStrategy.kt", l = {94}, m = "processNextTheme")
public final class DailyProcessNextThemeContinuation extends SuspendContinuationImpl {
    // producer is never written in this class, so it stays null until other code assigns it.
    public DailyProducer producer;
    public Object result;
    public int state;
    public final DailyClusterStrategy strategy;

    public DailyProcessNextThemeContinuation(DailyClusterStrategy strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DailyClusterStrategy@ea07.processNextTheme$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object l = this.strategy.processNextTheme(null, this);
        TraceLogger.end("DailyClusterStrategy@ea07.processNextTheme$1");
        return l;
    }
}
