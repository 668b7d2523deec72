/*
 * Runnable singleton that shows a toast with text R.string.yd3 inside a traced section; ignorable
 * throwables are swallowed and any other is rethrown.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

// 网络探测回调：弹出提示。
public final class NetDetectToastTask implements Runnable {
    public static final NetDetectToastTask INSTANCE = new NetDetectToastTask();

    @Override
    public void run() {
        TraceLogger.begin("MusicDetectorManager@1e9b.netDetectCallBack$1");
        try {
            Context context = AppContextHolder20.getContext();
            ToastBuilder6 builder = new ToastBuilder6(context);
            builder.setText(R.string.yd3);
            builder.show();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MusicDetectorManager@1e9b.netDetectCallBack$1");
    }
}
