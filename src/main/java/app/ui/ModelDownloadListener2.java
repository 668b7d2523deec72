package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler;
import com.ss.android.ugc.effectmanager.IFetchResourceListener;

/**
 * A listener to track the status of downloading model files.
 */
public final class ModelDownloadListener2 implements IFetchResourceListener {

    /**
     * The continuation to notify once the model files are downloaded.
     */
    public final CoroutineContinuation<Boolean> continuation;

    /**
     * @param continuation the continuation waiting for the downloaded callback.
     */
    public ModelDownloadListener2(CancellableCoroutineContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * @param e The exception occurred during downloading.
     */
    @Override
    public final void onFailure(Exception e) {
        // Any failure resumes the waiter with false, and the exception is not passed on.
        Boolean failed = Boolean.FALSE;
        CoroutineResult.constructor_impl(failed);
        continuation.resumeWith(failed);
    }

    @Override
    public final void onSuccess(long progress) {
        // This is set before resuming, so code that continues after the await already sees the
        // model as downloaded.
        AIGCPictureHandler.hasDownloadModel = true;
        Boolean succeeded = Boolean.TRUE;
        CoroutineResult.constructor_impl(succeeded);
        continuation.resumeWith(succeeded);
    }
}
