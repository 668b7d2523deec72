/*
 * Bridges a download callback to a suspended caller: a failure resumes the waiting continuation
 * with Unit at once, while a success hands the string, the component and the same continuation to
 * a new coroutine on the IO dispatcher.
 */
package app.ui;

import kotlin.Unit;

public final class AudioDownloadCallback implements DownloadCallback {

    public final TTSPanelUIComponent component;

    public final Continuation<Unit> continuation;

    public AudioDownloadCallback(TTSPanelUIComponent tTSPanelUIComponent, PendingContinuation pendingContinuation) {
        this.component = tTSPanelUIComponent;
        this.continuation = pendingContinuation;
    }

    @Override
    public final void onFailure() {
        Continuation<Unit> continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result.constructor_impl(unit);
        // Failure resumes with a normal Unit result rather than an exception, so the waiting code
        // carries on as if the step finished.
        continuation.resumeWith(unit);
    }

    @Override
    public final void onSuccess(String str) {
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(CoroutineDispatchers.IO), null, null, new TtsCloneInfoSuspend(this.component, this.continuation, str, null), 3);
    }
}
