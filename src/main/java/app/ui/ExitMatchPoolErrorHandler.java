/*
 * Handles a failed request to leave the auto-match pool, fanning one error out to several
 * listeners in a fixed order. The error arrives as a plain Object and is cast to Throwable. The
 * caller's exit action runs first. Next, the optional result callback gets an error code and
 * message, and the monitor logs a cancel-failed event. Then a toast is shown, and last the state's
 * engine delegate gets onPairError with the stored scene and pair step. All inputs are captured
 * once in the constructor, so one instance describes one exit attempt.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitMatchPoolErrorHandler<T> implements ValueConsumer {
    public final Function0<Unit> onExit;
    public final ResultCallback<PairResponse> resultCallback;
    public final AnchorCoHostMonitor monitor;
    public final int scene;
    public final QuickCoHostStateBase<SeiBase> state;
    public final int pairStep;

    public ExitMatchPoolErrorHandler(Function0<Unit> onExit, ResultCallback<PairResponse> resultCallback, AnchorCoHostMonitor anchorCoHostMonitor, int scene, QuickCoHostStateBase<SeiBase> quickCoHostStateBase, int pairStep) {
        this.onExit = onExit;
        this.resultCallback = resultCallback;
        this.monitor = anchorCoHostMonitor;
        this.scene = scene;
        this.state = quickCoHostStateBase;
        this.pairStep = pairStep;
    }

    @Override
    public final void accept(Object value) {
        String errorMessage;
        TraceLogger.begin("QuickCoHostStateBase@1dde.exitMatchPool$4");
        // The cast requires value to be a Throwable; any other type throws ClassCastException
        // before any of the steps below run.
        Throwable throwable = (Throwable) value;
        TraceFactory.recordError(throwable, null);
        Logger.error("QuickCoHostStateBase", "exitMatchPool error", throwable);
        this.onExit.invoke();
        ResultCallback<PairResponse> resultCallback = this.resultCallback;
        if (resultCallback != null) {
            int errorCodeOf = PlaybookUtilKt.getErrorCodeOf(throwable);
            String message = throwable.getMessage();
            // A null message becomes the empty string, so onFailure never receives null text.
            if (message == null) {
                errorMessage = "";
            } else {
                errorMessage = message;
            }
            resultCallback.onFailure(errorCodeOf, errorMessage, null);
        }
        AnchorCoHostMonitor anchorCoHostMonitor = this.monitor;
        int requestScene = this.scene;
        // Scene 2 is treated as the during-cohost case and passed with the scene when the monitor
        // converts it to a report value.
        boolean duringCohost = requestScene == 2;
        // Reset comes before addParam and logEvent, so this cancel-failed event is built on a
        // freshly reset monitor.
        anchorCoHostMonitor.reset();
        anchorCoHostMonitor.addParam(AnchorCoHostMonitor.getSceneValue(requestScene, duringCohost), "auto_match_request_scene", true);
        anchorCoHostMonitor.logEvent("auto_match_cancel_failed");
        ErrorToaster.showErrorSafe(ContextUtils.getHostContext(), throwable);
        this.state.context.getDelegate().onPairError(this.scene, this.pairStep, throwable);
        TraceLogger.end("QuickCoHostStateBase@1dde.exitMatchPool$4");
    }
}
