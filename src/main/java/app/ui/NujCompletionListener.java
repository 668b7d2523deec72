/*
 * Flow listener that acts only on completion: it runs the scope's cleanup task, removes the
 * running flow from NujCenter, reports event "b5106", and sets several global phase values to 3.
 * The start, stop and step callbacks do nothing.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class NujCompletionListener implements FlowListener {
    public final FlowHost cleanup;
    public final FlowSource source;

    public NujCompletionListener(FlowScope flowScope, NujFlow nujFlow) {
        this.cleanup = flowScope;
        this.source = nujFlow;
    }

    @Override
    public final void onComplete() {
        this.cleanup.getCleanupTask().run();
        NujCenter.INSTANCE.getClass();
        NujCenter.removeRunningFlow(this.source.type());
        ViewClickUtils.reportEvent("b5106", null);
        ViewClickUtils.dialogShown = true;
        // Schedules ResetStateRunnable on the main looper after 5000 ms; that runnable sets the
        // cold boot state back to 0.
        HandlerUtils.postDelayed(5000L, new BPEAHandler(Looper.getMainLooper()), ResetStateRunnable.instance);
        // bootStage, HybridAbState.phase and RetryPhaseHolder.phase all move to 3 together.
        NujCenter.bootStage = 3;
        HybridAbState.INSTANCE.getClass();
        HybridAbState.phase = 3;
        RetryPhaseHolder.INSTANCE.getClass();
        RetryPhaseHolder.phase = 3;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStepFinished(FlowNode<?> flowNode, FlowError flowError) {
    }

    @Override
    public final void onStepShown(FlowNode<?> flowNode) {
    }

    @Override
    public final void onStop() {
    }
}
