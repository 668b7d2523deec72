/*
 * Callback for load progress, both per stage and for a whole resource by key.
 */
package app.ui;

public interface ProgressListener {
    void onOverallProgress(float progress, String resourceKey);

    void onStageProgress(float progress, DownloadStage stageType);
}
