/*
 * Download listener for image preloads. On each outcome it passes the file or error to an optional
 * result function, drops the URL's PreloadCache entry when required, logs, and reports the outcome
 * with the elapsed time. reportPreload gets 1 on success, 2 on cancel and 0 on failure.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.mt.protector.impl.UriProtector;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadDownloadCallback implements DownloadCallback {
    public final Function2<File, Throwable, Unit> onResult;
    public final boolean removeOnFinish;

    public final long startTime;
    public final String url;
    public final int index;

    public PreloadDownloadCallback(Function2<? super File, ? super Throwable, Unit> function2, boolean z, String str, long j, int i) {
        this.onResult = (Function2<File, Throwable, Unit>) function2;
        this.removeOnFinish = z;

        this.url = str;
        // startTime must come from SystemClock.elapsedRealtime, because the reports subtract it
        // from that clock; a start of 10000 and a finish of 10350 report 350 ms.
        this.startTime = j;

        this.index = i;
    }

    @Override
    public final void onSuccess(File file) {
        Function2<File, Throwable, Unit> function2 = this.onResult;
        if (function2 != null) {
            function2.invoke(file, (Throwable) null);
        }
        // Success and cancel remove the cache entry only when removeOnFinish is false.
        if (!this.removeOnFinish) {
            PreloadCache.remove(UriProtector.parse(this.url));
        }
        LogUtils.log(3, "BasePreloadHelper", "download success");
        PhotoModePreloader.reportPreload(1, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, (Throwable) null);
    }

    @Override
    public final void onCanceled() {
        Function2<File, Throwable, Unit> function2 = this.onResult;
        if (function2 != null) {
            // A cancel passes null for both arguments, while a failure passes the throwable.
            function2.invoke((File) null, (Throwable) null);
        }
        if (!this.removeOnFinish) {
            PreloadCache.remove(UriProtector.parse(this.url));
        }
        LogUtils.log(3, "BasePreloadHelper", "download cancel");
        PhotoModePreloader.reportPreload(2, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, (Throwable) null);
    }

    @Override
    public final void onFailed(Throwable th) {
        Function2<File, Throwable, Unit> function2 = this.onResult;
        if (function2 != null) {
            function2.invoke((File) null, th);
        }
        // A failure evicts the entry whatever the flag says, though PreloadCache.remove still acts
        // only while the cache is enabled.
        PreloadCache.remove(UriProtector.parse(this.url));
        LogUtils.log(3, "BasePreloadHelper", "download fail");
        PhotoModePreloader.reportPreload(0, this.index, SystemClock.elapsedRealtime() - this.startTime, this.url, th);
    }
}
