/*
 * Relays download callbacks for one requested effect to an EffectDownloadController, using the
 * same mapping as EffectDownloadProgressListener. On success, progress and failure, the requested
 * effect, fixed at construction, goes first and the reported effect goes second.
 */
package app.ui;

import com.ss.android.ugc.aweme.effect.download.EffectDownloadController;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Delegates download events to EffectDownloadController.
 */
public final class EffectDownloadProgressObserver implements IEffectDownloadProgressListener {

    public final EffectDownloadController controller;
    public final Effect targetEffect;

    public EffectDownloadProgressObserver(EffectDownloadController controller, Effect targetEffect) {
        this.controller = controller;
        this.targetEffect = targetEffect;
    }

    /**
     * Ignored, so nothing reaches the controller until the first progress, success or failure.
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
        // currentProgress is discarded, and the controller receives only the int progress.
        controller.onDownloadProgress(targetEffect, effect, progress);
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exception) {
        controller.onDownloadFailed(targetEffect, effect, exception);
    }
}
