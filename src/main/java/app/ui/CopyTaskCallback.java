/*
 * Callback for a file copy that reports the source, target and tag to DownloadErrorReporter on
 * failure or on an unsuccessful completion. On success it invokes the reporter's shared callback
 * with true, once per flag object passed in. Progress updates are ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CopyTaskCallback implements CopyCallback2 {
    public final _025v completedFlag;
    public final String sourcePath;
    public final String targetPath;
    public final String tag;

    @Override
    public final void onCopyFailed(int code) {
        DownloadErrorReporter reporter = DownloadErrorReporter.INSTANCE;
        DownloadErrorReporter.report(sourcePath, targetPath, tag);
    }

    @Override
    public final void onCopyComplete(boolean success, int code, String message) {
        if (success) {
            // The callback fires only while the flag is still false, and the flag is set right
            // after, so later successes sharing the same flag object skip it.
            if (!completedFlag.element) {
                Function1 function = DownloadErrorReporter.callback;
                if (function != null) {
                    function.invoke(Boolean.TRUE);
                }
            }
            completedFlag.element = true;
            return;
        }

        DownloadErrorReporter reporter = DownloadErrorReporter.INSTANCE;
        DownloadErrorReporter.report(sourcePath, targetPath, tag);
    }

    public CopyTaskCallback(_025v completedFlag, String sourcePath, String targetPath, String tag) {
        this.completedFlag = completedFlag;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.tag = tag;
    }

    @Override
    public final void onCopyProgress(long downloaded, long total) {
    }
}
