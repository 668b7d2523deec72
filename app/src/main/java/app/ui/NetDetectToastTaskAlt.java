/*
 * Same toast task as NetDetectToastTask; only the section name passed to TraceLogger differs.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

// 替代实现：网络探测回调。
public final class NetDetectToastTaskAlt implements Runnable {
    public static final NetDetectToastTaskAlt INSTANCE = new NetDetectToastTaskAlt();

    @Override
    public void run() {
        TraceLogger.begin("MusicDetectorManager@75a7.netDetectCallBack$1");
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
        TraceLogger.end("MusicDetectorManager@75a7.netDetectCallBack$1");
    }
}
