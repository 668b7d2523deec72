/*
 * Continuation frame for ReverseClusterStrategy.scanWindow. invokeSuspend records the resumed
 * value, flags the frame and re-enters scanWindow with itself, passing null for the three object
 * arguments and zero for the two longs.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.ReverseClusterStrategy", f = "ReverseClusterStrategy.kt", l = {219, 231}, m = "scanWindow")
public final class ReverseScanWindowContinuation extends SuspendContinuationImpl {
    // Two objects, a matcher and two longs are kept here for other code to fill; nothing in this
    // class writes them.
    public Object savedObject0;
    public Object savedObject1;
    public ReverseThemeMatcher matcher;
    public long savedLong0;
    public long savedLong1;
    public Object result;
    public int state;
    public final ReverseClusterStrategy strategy;

    public ReverseScanWindowContinuation(ReverseClusterStrategy strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReverseClusterStrategy@91c8.scanWindow$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object a = this.strategy.scanWindow(null, null, null, 0L, 0L, this);
        TraceLogger.end("ReverseClusterStrategy@91c8.scanWindow$1");
        return a;
    }
}
