/*
 * Starts a single download of a URL into EffectPlatform's fontPathFirst directory. The file is
 * named after the Base64 form of the URL, and progress is reported through the given main-thread
 * listener.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Base64;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;

import java.io.File;

import kotlin.text.Charsets;

public final class ResourceDownloadHelper {

    public static final void startDownload(HostActivity context, String downloadUrl, MainThreadDownloadListener mainThreadDownloadListener) {
        DownloadInfo downloadInfo = new DownloadInfo();
        // An empty or null URL fails at once with a blank DownloadInfo; with a null listener the
        // call simply returns.
        if (TextUtils.isEmpty(downloadUrl)) {
            BaseException baseException = new BaseException(0, "url=null");
            if (mainThreadDownloadListener != null) {
                mainThreadDownloadListener.onFailed(downloadInfo, baseException);
            }
            return;
        }

        try {
            if (!NetworkMonitor.INSTANCE.isAvailable()) {
                BaseException baseException = new BaseException(0, "network error");
            }
        } catch (Exception e) {
            BaseException baseException = new BaseException(0, "network error");
        }

        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. URL "a" becomes "YQ==", and
        // the same URL always maps to the same file path.
        String md5 = Base64.encodeToString(downloadUrl.getBytes(Charsets.UTF_8), 2);
        String filePath = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append(EffectPlatform.fontPathFirst.getAbsolutePath())
                .append(File.separator)
                .append(md5));
        LocalFile file = new LocalFile(filePath);
        DownloadTask task = DownloadManager4.with(context);
        task.url(downloadUrl);
        // The built path is split back into the parent directory plus a separator and the file
        // name, which are the two forms DownloadTask takes.
        task.savePath(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append(file.getParent())
                .append(File.separator)));
        task.name(file.getName());
        task.mainThreadListener(mainThreadDownloadListener);
        task.retryCount(1);
        task.download();
    }
}
