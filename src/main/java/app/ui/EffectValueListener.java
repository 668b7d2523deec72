/*
 * Download progress listener that posts each overall progress value, with its key, to the lyric
 * effect panel; stage changes are ignored.
 */
package app.ui;

public final class EffectValueListener implements ProgressListener8 {
    public final LyricEffectPanel panel;

    public EffectValueListener(LyricEffectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onOverallProgress(float progress, String key) {
        this.panel.postDelayedAction(new Progress(key, progress));
    }

    @Override
    public void onStageChanged(float progress, DownloadStage stage) {
    }
}
