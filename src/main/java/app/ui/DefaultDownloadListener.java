/*
 * Forwards each download callback into the DownloadState8 singleton, so progress, completion and
 * file readiness are recorded in shared global state rather than on any per-call object.
 */
package app.ui;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 默认下载监听器
 * 
 * 提供基本的下载回调实现
 */
public final class DefaultDownloadListener extends DownloadListener3 {
    
    @Override
    public void onFailed(String msg) {
        DownloadState8.INSTANCE.handleFailed(null);
    }
    
    @Override
    public void onProgress(int progress) {
        DownloadState8.updateProgress(progress);
    }
    
    @Override
    public void onSuccess(String msg) {
        DownloadState8.finishDownload();
    }
    
    @Override
    public void onComplete() {
        // Clears the info that onDownloaded stored, so DownloadState8 holds a DownloadInfo only
        // between those two callbacks.
        DownloadState8.setDownloadInfo(null);
    }
    
    @Override
    public void onDownloaded(DownloadInfo info) {
        DownloadState8.setDownloadInfo(info);
    }
    
    @Override
    public void onFileReady(String url, String filePath, boolean isSuccess) {
        DownloadState8.handleFileReady(DownloadState8.INSTANCE, url, isSuccess, 8);
    }
}
