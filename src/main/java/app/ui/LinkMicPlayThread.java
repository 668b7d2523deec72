/*
 * Owns one started background HandlerThread and exposes a handler and a scheduler bound to its
 * looper, reached through a holder-created shared instance.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class LinkMicPlayThread {
    public static final LinkMicPlayThread instance = LinkMicPlayThreadHolder.INSTANCE;
    /**
     * Declared after instance, so the holder has already started the thread when getLooper is read
     * here.
     */
    public static final HandlerScheduler scheduler = MainScheduler.create(LinkMicPlayThread.instance.thread.getLooper());
    public final BPEAHandler handler;
    public final HandlerThread thread;

    public LinkMicPlayThread() {
        HandlerThread handlerThread = new HandlerThread("Link-Mic-Play-Thread");
        // The thread must be started before getLooper, or there is no looper for the handler.
        handlerThread.start();
        this.handler = new BPEAHandler(handlerThread.getLooper());
        this.thread = handlerThread;
    }
}
