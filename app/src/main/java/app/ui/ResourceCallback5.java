/*
 * Callback that receives progress, a ready file path, success or failure for one asset.
 */
package app.ui;

/**
 * Callback for resource preparation.
 */
public interface ResourceCallback5 {
    void onSuccess(long assetId);
    void onFileReady(long assetsId, String filePath);
    void onFailed(Throwable throwable);
    void onProgress(int progress);
}
