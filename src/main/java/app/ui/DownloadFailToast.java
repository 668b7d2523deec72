/*
 * Shared runnable that shows the download-failure toast between begin and end log markers; a toast
 * exception is swallowed only when ExceptionFilter says to ignore it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DownloadFailToast implements Runnable {
    public static final DownloadFailToast INSTANCE = new DownloadFailToast();

    @Override
    public final void run() {
        AppLog.log("LiveBeautyItemAnchorAdapter@a945.downloadFirstItem$1$onFail$2");
        try {
            ToastUtils.showToast(R.string.omp);
        } catch (Throwable e) {
            // Exceptions the filter keeps are rethrown, which skips the end marker.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        AppLog.end("LiveBeautyItemAnchorAdapter@a945.downloadFirstItem$1$onFail$2");
    }
}
