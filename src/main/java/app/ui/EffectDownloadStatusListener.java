/*
 * Routes a music download's status into MusicDownloadManager's shared state. Each event is logged
 * and forwarded to the manager's static callback when one is set. Progress, success and failure
 * are also turned into a state dispatched through dispatchTask. Success and failure clear the
 * manager's current download before that dispatch. With ValidationToggle on, a success carrying
 * code -103 or a blank path is rerouted to onFailed.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.text.StringsKt;

public final class EffectDownloadStatusListener implements DownloadStatusCallback {

    @Override
    public final void onProgress(int progress, Effect effect, Long total) {
        MusicDownloadManager.INSTANCE.getClass();
        MusicDownloadManager.logEvent("download onProgress " + progress);
        DownloadCallback17 callback = MusicDownloadManager.callback;
        if (callback != null) {
            // The callback is optional; progress still reaches dispatchTask as LoadingState32 when
            // it is null.
            callback.onProgress(progress);
        }

        MusicDownloadManager.dispatchTask(new LoadingState32(progress));
    }

    @Override
    public final void onSuccess(DownloadResult9 result) {
        // These checks run only when the toggle is on; with it off, a result with code -103 and a
        // non-null path is reported as a success.
        if (ValidationToggle.isEnabled()) {
            Integer code = result.code;
            // A -103 code is handled as a failure even though it arrived through onSuccess.
            if (code != null && code.intValue() == -103) {
                this.onFailed(result);
                return;
            }
            String path = result.path;
            // isBlank also rejects whitespace-only paths, so a path of two spaces goes to
            // onFailed.
            if (path == null || StringsKt.isBlank(path)) {
                this.onFailed(result);
                return;
            }
        }
        MusicDownloadManager.INSTANCE.getClass();
        MusicDownloadManager.logEvent("download onSuccess, file=" + result.path);
        String path = result.path;
        // With the toggle off, a null path is not caught above, so this throws before the callback
        // or the manager state is touched.
        if (path == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        DownloadCallback17 callback = MusicDownloadManager.callback;
        if (callback != null) {
            callback.onSuccess(path, result.payload, Boolean.FALSE);
        }

        // The current download is cleared before the file path result is dispatched.
        MusicDownloadManager.clearCurrent();
        MusicDownloadManager.dispatchTask(new FilePathResult(path));
    }

    @Override
    public final void onFailed(DownloadResult9 result) {
        MusicDownloadManager.INSTANCE.getClass();
        MusicDownloadManager.logEvent("download onFailed");
        DownloadCallback17 callback = MusicDownloadManager.callback;
        if (callback != null) {
            DownloadErrorInfo error = result.error;
            // A missing error is replaced by code 1002, so the callback never receives null.
            callback.onError(error == null ? new DownloadErrorInfo(1002, "MDP music download failed") : error);
        }

        MusicDownloadManager.clearCurrent();
        // The cancelled state is dispatched whether or not a callback was set.
        MusicDownloadManager.dispatchTask(MusicLoadCancelled.INSTANCE);
    }

    @Override
    public final void onStart(Effect effect) {
    }

    @Override
    public final void onSkip(Effect effect, String message) {
        MusicDownloadManager.INSTANCE.getClass();
        MusicDownloadManager.logEvent("download onSkip");
        // A skip is only logged and reported; nothing is dispatched or cleared, and the callback
        // is not told.
        ErrorReporter22.report("mdp_download_onSkip_call");
    }

    @Override
    public final void onFinish(Effect effect) {
    }
}
