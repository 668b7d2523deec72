/*
 * Turns an effect download's callbacks into one Boolean result for a suspended caller. Only the
 * two terminal callbacks resume the stored continuation; start and progress events are ignored.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

/**
 * Resumes a cancellable continuation with true once the effect is downloaded, false when it fails.
 */
public final class EffectTaskContinuationListener implements LiveEffectCallback {

    public final CancellableContinuationCallback<Boolean> continuation;

    public EffectTaskContinuationListener(CancellableContinuationCallbackImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onDownloaded(LiveEffect effect) {
        CancellableContinuationCallback<Boolean> callback = this.continuation;
        // Resuming only while the continuation reports active means one that is no longer active,
        // such as after its caller cancelled, is left untouched.
        if (callback.isActive()) {
            callback = this.continuation;
            Boolean value = Boolean.TRUE;
            ResultBox.constructor_impl(value);
            callback.resumeWith(value);
        }
    }

    /**
     * Start and progress carry no result, so they leave the continuation waiting.
     */
    @Override
    public final void onProgress(LiveEffect effect, int progress, long totalLength) {
    }

    @Override
    public final void onDownloadStart(LiveEffect effect) {
    }

    @Override
    public final void onFail(LiveEffect effect, ExceptionResult exceptionResult) {
        CancellableContinuationCallback<Boolean> callback = this.continuation;
        // Same guard as the success path. The failure detail is discarded, so callers only ever
        // see false.
        if (callback.isActive()) {
            callback = this.continuation;
            Boolean value = Boolean.FALSE;
            ResultBox.constructor_impl(value);
            callback.resumeWith(value);
        }
    }
}
