/*
 * Starts one HandlerThread named "OutreachReportHandler" when the class loads and exposes a
 * BPEAHandler on its looper, so work posted to it runs in order on that thread.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class OutreachReportHandlerHolder {
    public static final BPEAHandler handler;

    static {
        HandlerThread thread = new HandlerThread("OutreachReportHandler");
        thread.start();
        handler = new BPEAHandler(thread.getLooper());
    }
}
