/*
 * Download callback that logs each outcome with its URL under the "ImageLoader" tag and reports to
 * one callback. The callback gets the absolute file path on success and null on failure.
 * Cancellation does nothing, through the base class.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoggingDownloadCallback extends BaseDownloadCallback {
    public final String url;
    public final Function1<String, Unit> callback;

    public LoggingDownloadCallback(String str, Function1<? super String, Unit> function1) {
        this.url = str;
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override
    public final void onSuccess(File file) {
        if (file == null) {
            // A success call without a file is treated as a failure with no Throwable, so the
            // callback receives null.
            onFailed(null);
            return;
        }
        AmeLogger.debug("ImageLoader", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("download succ, url ").append(this.url)));
        this.callback.invoke(file.getAbsolutePath());
    }

    @Override
    public final void onFailed(Throwable th) {
        AmeLogger.error("ImageLoader", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("download fail, url ").append(this.url)), th);
        // Runs after the error is logged. The callback must accept a null path.
        this.callback.invoke(null);
    }
}
