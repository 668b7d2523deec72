/*
 * Download listener for an AI resource archive whose path and unzip directory come from
 * FileHelper. Both outcomes log, let the base listener run, and clear FileHelper.downloading. On
 * success the archive at FileHelper.lazyPath is extracted into FileHelper.getUnzipDir() and then
 * deleted.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public final class AiResDownloadListener extends AbsDownloadListener {
    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        ToolsLog.info("AICreateResDownloader", "download failed");
        super.onFailed(downloadInfo, baseException);
        FileHelper.downloading = false;
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        ToolsLog.info("AICreateResDownloader", "download success");
        super.onSuccessed(downloadInfo);
        // The flag is cleared before extraction starts, so it does not cover the unzip step.
        FileHelper.downloading = false;
        FileHelper.INSTANCE.getClass();
        String str = (String) FileHelper.lazyPath.getValue();
        try {
            ZipUtils.unzip(new LocalFile(str), new LocalFile(FileHelper.getUnzipDir()));
            // Runs only after a successful unzip, so a failed extraction leaves the archive on
            // disk; an exception from either call is only logged.
            FileUtils5.deleteFile(str);
        } catch (Exception e) {
            ToolsLog.error("AICreateResDownloader.unzipFile error", e);
        }
    }
}
