/*
 * Starts a background thread named default-loc once, when the class loads, and exposes a
 * BPEAHandler that posts work to that thread's looper.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class LocationHandlerHolder {
    public static final BPEAHandler handler;

    static {
        HandlerThread handlerThread = new HandlerThread("default-loc");
        handlerThread.start();
        handler = new BPEAHandler(handlerThread.getLooper());
    }
}
