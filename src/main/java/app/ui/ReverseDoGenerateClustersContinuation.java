/*
 * Continuation frame for ReverseClusterStrategy.doGenerateClusters. invokeSuspend stores the
 * resumed value, flags the frame through the sign bit of state, and re-enters doGenerateClusters
 * with itself and a null first argument, bracketed by trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.config.ReverseStrategyConfig;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.ReverseClusterStrategy", f = "ReverseClusterStrategy.kt", l = {132}, m = "doGenerateClusters")
public final class ReverseDoGenerateClustersContinuation extends SuspendContinuationImpl {
    // config, savedObject0, context, matcher and the three savedLong fields are not written in
    // this class; they carry values that other code keeps on the frame between suspensions.
    public ReverseStrategyConfig config;
    public Object savedObject0;
    public StrategyContext context;
    public ReverseThemeMatcher matcher;
    public long savedLong0;
    public long savedLong1;
    public long savedLong2;
    public Object result;
    public int state;
    public final ReverseClusterStrategy strategy;

    public ReverseDoGenerateClustersContinuation(ReverseClusterStrategy strategy, Continuation continuation) {
        super(continuation);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReverseClusterStrategy@91c8.doGenerateClusters$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object b = this.strategy.doGenerateClusters(null, this);
        TraceLogger.end("ReverseClusterStrategy@91c8.doGenerateClusters$1");
        return b;
    }
}
