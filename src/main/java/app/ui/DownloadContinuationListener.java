/*
 * Bridges an effect download listener to a suspended task continuation. It resumes the
 * continuation with true on success and with false on failure; start and progress events are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class DownloadContinuationListener implements IEffectDownloadProgressListener {
    /**
     * A continuation may be resumed only once, so each listener instance should serve a single
     * download.
     */
    public final TaskContinuation<Boolean> continuation;

    public DownloadContinuationListener(CancellableTaskContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFail(Effect effect, ExceptionResult exceptionResult) {
        TaskContinuation<Boolean> continuation = this.continuation;
        Boolean result = Boolean.FALSE;
        ResultValue.constructor_impl(result);
        // The plain Boolean is passed to resumeWith as the success value.
        continuation.resumeWith(result);
    }

    @Override
    public final void onProgress(Effect effect, int i, long j) {
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onSuccess(Object obj) {
        TaskContinuation<Boolean> continuation = this.continuation;
        Boolean result = Boolean.TRUE;
        ResultValue.constructor_impl(result);
        continuation.resumeWith(result);
    }
}
