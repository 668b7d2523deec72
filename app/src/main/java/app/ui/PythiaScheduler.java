/*
 * Starts a named background thread at construction and keeps a handler on its looper for posting
 * work to it.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class PythiaScheduler {
    public final BPEAHandler handler;

    public PythiaScheduler() {
        HandlerThread handlerThread = new HandlerThread("com.bytedance.pythia.scheduler");
        // getLooper returns null unless the thread has been started first.
        handlerThread.start();
        this.handler = new BPEAHandler(handlerThread.getLooper());
    }
}
