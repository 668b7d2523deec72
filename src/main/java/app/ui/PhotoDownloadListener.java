/*
 * Routes download events for one post's photo to an optional DownloadCallback14 and to
 * DownloadStatusReporter2. It resets the global DownloadState8.downloading flag after failure,
 * success and file readiness. When the file is ready, the callback receives the global
 * downloadMode and currentPath along with the downloader's sender and quality pair. This is how
 * mode changes written by ImageDownloader3.resolveUrl reach the caller.
 */
package app.ui;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * 图片下载监听器
 * 
 * 处理图片下载过程的各种回调事件
 */
public final class PhotoDownloadListener extends DownloadListener3 {

    /**
     * May be null, and every use checks for that. The constructor stores an
     * AwemePhotoDownloadCallback here, so that type must implement DownloadCallback14.
     */
    public final DownloadCallback14 callback;
    public final Aweme aweme;
    public final String fromPage;
    public final ImageDownloader3 imageDownloader;

    public PhotoDownloadListener(AwemePhotoDownloadCallback photoCallback, Aweme awemeItem, 
            String pageName, ImageDownloader3 downloader) {
        this.callback = photoCallback;
        this.aweme = awemeItem;
        this.fromPage = pageName;
        this.imageDownloader = downloader;
    }

    @Override
    public void onFailed(String url) {
        // A failure reaches the caller as onCancel.
        if (this.callback != null) {
            this.callback.onCancel();
        }
        
        DownloadStatusReporter2.reportResult(1, 1, 0, aweme, fromPage, url);
        DownloadStatusReporter2.reportAwemeStatus(aweme, 1, SetFactory.setOf(1));
        
        // 重置下载状态
        DownloadState8.downloading = false;
    }

    @Override
    public void onProgress(int progress) {
        // 更新下载进度
        if (this.callback != null) {
            this.callback.onProgress(progress);
        }
    }

    @Override
    public void onSuccess(String url) {
        if (this.callback != null) {
            // Success is passed on as onStart; the finished file itself is delivered through
            // onReady in onFileReady.
            this.callback.onStart();
        }
        
        DownloadStatusReporter2.reportResult(1, 1, 0, aweme, fromPage, url);
        DownloadStatusReporter2.reportAwemeStatus(aweme, 1, SetFactory.setOf(1));
        
        // 重置下载状态
        DownloadState8.downloading = false;
    }

    @Override
    public void onComplete() {
        // onDownloaded also calls callback.onDownloaded, so the caller can see it twice if both
        // events fire.
        if (this.callback != null) {
            this.callback.onDownloaded();
        }
    }

    @Override
    public void onDownloaded(DownloadInfo info) {
        DownloadStatusReporter2.reportDownloaded(1, 1, aweme);

        if (this.callback != null) {
            this.callback.onDownloaded();
        }
    }

    @Override
    public void onFileReady(String url, String filePath, boolean isSuccess) {
        // 文件准备就绪
        DownloadStatusReporter2.reportResult(1, 1, 1, aweme, fromPage, filePath);

        if (this.callback != null) {
            // Becomes 1 when resolveUrl hit transcode type 2.
            int downloadMode = DownloadState8.downloadMode;

            // 获取当前下载路径
            String downloadPath = DownloadState8.currentPath;

            // The download URL, not the local file path, is passed as onReady's first argument.
            this.callback.onReady(url, downloadMode, downloadPath, imageDownloader.sender, imageDownloader.quality);
        }
        
        // 重置下载状态
        DownloadState8.downloading = false;
    }
}
