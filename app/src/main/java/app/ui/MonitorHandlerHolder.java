/*
 * Starts a HandlerThread named "MonitorThreadHelper" on construction and exposes a BPEAHandler
 * bound to that thread's looper.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MonitorHandlerHolder {
    public final BPEAHandler handler;

    public MonitorHandlerHolder() {
        HandlerThread handlerThread = new HandlerThread("MonitorThreadHelper");
        // The thread must run before getLooper can return its looper.
        handlerThread.start();
        this.handler = new BPEAHandler(handlerThread.getLooper());
    }
}
