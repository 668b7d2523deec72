/*
 * Receives the outcome of a download and, on success or failure, reports the elapsed time to
 * ExtractFramesReporter, invokes the matching callback and logs. On success the callback gets the
 * full path of the downloaded file, built from the directory and file name. On failure a
 * no-argument callback runs. Both outcomes report with the source label "network" and a flag for
 * success.
 */
package app.ui;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ExtractFramesDownloadListener extends AbsDownloadListener {
    public final String directory;
    public final String fileName;
    public final Function0<Unit> failureCallback;
    public final Function1<String, Unit> successCallback;
    public final long startTime;
    public final ExtractFramesReporter reporter;
    public final ExtractVideoInfo videoInfo;

    public ExtractFramesDownloadListener(String directory, String fileName, long startTime,
                                          ExtractFramesReporter reporter,
                                          ExtractVideoInfo videoInfo,
                                          Function1<? super String, Unit> successCallback,
                                          Function0<Unit> failureCallback) {
        this.directory = directory;
        this.fileName = fileName;
        this.startTime = startTime;
        this.reporter = reporter;
        this.videoInfo = videoInfo;
        this.successCallback = (Function1<String, Unit>) successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onSuccessed(DownloadInfo downloadInfo) {
        super.onSuccessed(downloadInfo);
        // A separator is added only when the directory lacks a trailing one, compared
        // case-sensitively: "/a/b" and "/a/b/" with "f.mp4" both give "/a/b/f.mp4" where the
        // separator is a slash.
        String filePath = StringsKt.endsWith(directory, File.separator, false)
                ? StringBuilderCache.buildString(StringBuilderCache.obtain().append(directory).append(fileName))
                : StringBuilderCache.buildString(StringBuilderCache.obtain().append(directory).append(File.separator).append(fileName));
        // Elapsed milliseconds since startTime go through a string and back; a null parse result
        // is reported as 0.
        Long elapsed = StringNumberUtils.toLongOrNull(String.valueOf(System.currentTimeMillis() - startTime));
        reporter.reportDownload(videoInfo, elapsed != null ? elapsed.longValue() : 0L, true, "network");
        // The report is sent before the callback, so it goes out even if the callback throws.
        this.successCallback.invoke(filePath);
        AiChatLogger.info("AiChatExtractFramesComp", "startDownload: onSuccessed");
    }

    @Override
    public final void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        super.onFailed(downloadInfo, baseException);
        Long elapsed = StringNumberUtils.toLongOrNull(String.valueOf(System.currentTimeMillis() - startTime));
        reporter.reportDownload(videoInfo, elapsed != null ? elapsed.longValue() : 0L, false, "network");
        this.failureCallback.invoke();
        AiChatLogger.error("AiChatExtractFramesComp",
                "startDownload: onFailed", baseException);
    }
}
