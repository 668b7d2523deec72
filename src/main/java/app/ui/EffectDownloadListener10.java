/*
 * Download callback for a RecordStickerLogicComponent. Each outcome first sets the effect's
 * downloaded flag, true only on success, then posts a runnable to the activity's UI thread unless
 * the component is detached. Failure posts DownloadFailedRunnable, while success and cancellation
 * share DownloadStateRunnable with different numeric selectors.
 */
package app.ui;

import app.lambda.DownloadFailedRunnable;
import app.lambda.DownloadStateRunnable;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

public final class EffectDownloadListener10 implements IStickerFetchCallback {
    public final RecordStickerLogicComponent panel;

    public EffectDownloadListener10(RecordStickerLogicComponent recordStickerLogicComponent) {
        this.panel = recordStickerLogicComponent;
    }

    @Override
    public final void onDownloadFailed(Effect effect) {
        // A null effect skips the flag but still posts the UI update.
        if (effect != null) {
            effect.setDownloaded(false);
        }
        if (!this.panel.isDetached()) {
            // The component is handled through its RecordPanelPresenter type to reach activity.
            RecordPanelPresenter presenter = this.panel;
            presenter.activity.runOnUiThread(new DownloadFailedRunnable(effect, presenter, 39));
        }
    }

    @Override
    public final void onDownloadSucceeded(Effect effect) {
        if (effect != null) {
            effect.setDownloaded(true);
        }
        if (!this.panel.isDetached()) {
            RecordPanelPresenter presenter = this.panel;
            presenter.activity.runOnUiThread(new DownloadStateRunnable(presenter, effect, 14));
        }
    }

    @Override
    public final void onDownloadCancelled(Effect effect) {
        if (effect != null) {
            effect.setDownloaded(false);
        }
        if (!this.panel.isDetached()) {
            RecordPanelPresenter presenter = this.panel;
            presenter.activity.runOnUiThread(new DownloadStateRunnable(presenter, effect, 13));
        }
    }
}
