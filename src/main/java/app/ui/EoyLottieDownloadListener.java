/*
 * Logs the result of the create-tab Lottie download, including the time since startTime. On
 * success it also starts an IO coroutine when the language-specific Lottie file is present on
 * disk. Both callbacks call the superclass first and then build one info line under the "CeleRepo"
 * tag, so the two log formats differ only in savePath versus error.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public final class EoyLottieDownloadListener extends AbsDownloadListener {
    /**
     * Only appears in the log lines; it is not used to locate the file.
     */
    public final String url;
    /**
     * Wall-clock milliseconds from when the download began; each log's cost is now minus this
     * value.
     */
    public final long startTime;

    public EoyLottieDownloadListener(String str, long j) {
        this.url = str;
        this.startTime = j;
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        String eoyLottieFilePath = EoyLottieResources.INSTANCE.getEoyLottieFilePath();
        // A null path means getLocalFile found no file in the EOY resource directory, so no
        // preload coroutine is started.
        if (eoyLottieFilePath != null) {
            CoroutineLauncher4.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new CelebrationLottiePreloadLogger(eoyLottieFilePath, null), 3);
        }
        LogTag4 logTag4 = LogTag4.DEFAULT;
        String str = this.url;
        // A null DownloadInfo gives a null savePath, which StringBuilder appends as the text
        // "null".
        String savePath = downloadInfo != null ? downloadInfo.getSavePath() : null;
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("[Lottie] create tab lottie download success, url = ");
        newBuilder.append(str);
        newBuilder.append(", savePath = ");
        newBuilder.append(savePath);
        newBuilder.append(", cost = ");
        // Wall-clock difference, for example a startTime of 1000 and a current time of 1350 log
        // "cost = 350ms".
        newBuilder.append(jCurrentTimeMillis - j);
        newBuilder.append("ms");
        ToolsLog.info(logTag4, "CeleRepo", StringBuilderUtils.toText(newBuilder));
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        String message;
        super.onFailed(downloadInfo, baseException);
        LogTag4 logTag4 = LogTag4.DEFAULT;
        String str = this.url;
        // A callback without an exception still logs, with an error of "null".
        if (baseException != null) {
            message = baseException.getMessage();
        } else {
            message = null;
        }
        long jCurrentTimeMillis = System.currentTimeMillis();
        long j = this.startTime;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("[Lottie] create tab lottie download fail, url = ");
        newBuilder.append(str);
        newBuilder.append(", error = ");
        newBuilder.append(message);
        newBuilder.append(", cost = ");
        newBuilder.append(jCurrentTimeMillis - j);
        newBuilder.append("ms");
        ToolsLog.info(logTag4, "CeleRepo", StringBuilderUtils.toText(newBuilder));
    }
}
