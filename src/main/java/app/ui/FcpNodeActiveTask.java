/*
 * A fork-join task that decides the state of one node wrapper for a context and signal, and
 * returns the wrapper paired with that state. compute takes a start time, sets up timing log
 * lambdas with markTiming calls, and asks the wrapper whether the configured signal passes and
 * whether it can run. It then packs both flags into a NodeModifierState.
 */
package app.ui;

import java.util.concurrent.RecursiveTask;

import kotlin.Pair;

public final class FcpNodeActiveTask extends RecursiveTask<Pair<FcpNodeWrapper, NodeModifierState>> {
    public static final int $stable = 8;
    public final ComponentConfig4 context;
    public final FcpNodeWrapper modifier;
    public final FcpPolicyConfig config;

    public FcpNodeActiveTask(ComponentConfig4 context, FcpNodeWrapper modifier, FcpPolicyConfig config) {
        this.context = context;
        this.modifier = modifier;
        this.config = config;
    }

    @Override
    public Pair<FcpNodeWrapper, NodeModifierState> compute() {
        long timeStamp = System.currentTimeMillis();
        new FcpNodeComputeStartLogger(timeStamp, this);
        LongPressMapUtils.markTiming();
        new FcpNodeParentLogger(timeStamp, this);
        LongPressMapUtils.markTiming();
        new FcpNodeReceiveLogger(this);
        LongPressMapUtils.markTiming();
        // The signal check runs before canRun, and both are evaluated whatever the other returns.
        boolean signalPassed = this.modifier.checkSignal(this.config.signal, this.context);
        boolean active = this.modifier.canRun(this.context);
        long endTime = System.currentTimeMillis();
        // The end time is passed as the logger's timestamp, so the logged duration is end time
        // minus start time.
        new FcpNodeComputeEndLogger(endTime, this, active, timeStamp);
        LongPressMapUtils.markTiming();
        FcpNodeWrapper fcpNodeWrapper2 = this.modifier;
        // The constructor takes active first and signalPassed second.
        NodeModifierState nodeModifierState = new NodeModifierState(active, signalPassed);
        return new Pair<>(fcpNodeWrapper2, nodeModifierState);
    }
}
