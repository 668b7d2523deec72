/*
 * Shows one string resource as a toast between begin and end trace markers, through a shared
 * stateless Runnable instance.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PreviewMonitorToast implements Runnable {
    public static final PreviewMonitorToast instance = new PreviewMonitorToast();

    @Override
    public final void run() {
        TraceLogger.begin("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$3$1");
        try {
            ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.omh));
        } catch (Throwable throwable) {
            // Only throwables that ExceptionFilter rejects escape, and those leave the end trace
            // marker unrecorded.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PreviewSeeMoreDetailWidget@f1d1.setMonitorBtn$1$1$3$1");
    }
}
