/*
 * Callbacks through which a download reports progress, results or errors.
 */
package app.ui;

/**
 * 素材下载回调
 */
public interface DownloadCallback<DATA> {
    void onProgress(int progress);

    void onSuccess(MixAsset data, boolean isFinalProgress);

    void onError(Exception exc);
}
