/*
 * Forwards a downloader's callbacks for one effect to an EffectDownloadController and tags each
 * with the effect the UI asked for, which is fixed at construction. On success, progress and
 * failure, the controller receives the requested effect first and the callback's effect second, so
 * it sees both the requested effect and the one the downloader reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Progress listener that proxies download events to the EffectDownloadController
 * with the associated UI-level effect reference.
 */
public final class EffectDownloadProgressListener implements IEffectDownloadProgressListener {

    public final EffectDownloadController controller;
    public final Effect targetEffect;

    public EffectDownloadProgressListener(EffectDownloadController controller, Effect targetEffect) {
        this.controller = controller;
        this.targetEffect = targetEffect;
    }

    /**
     * Start is not forwarded, so the controller first hears of a download through progress,
     * success or failure.
     */
    @Override
    public void onStart(Effect effect) {
    }

    @Override
    public void onSuccess(Effect effect) {
        controller.onDownloadSuccess(targetEffect, effect);
    }

    @Override
    public void onProgress(Effect effect, int progress, long currentProgress) {
        // Only the int progress passes on; the long currentProgress value is dropped.
        controller.onDownloadProgress(targetEffect, effect, progress);
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exception) {
        controller.onDownloadFailed(targetEffect, effect, exception);
    }
}
