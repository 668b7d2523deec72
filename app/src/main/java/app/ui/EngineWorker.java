/*
 * Holds one worker thread, shared by every user, that is started once when the class loads, plus a
 * settable handler slot that starts out null.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class EngineWorker {
    public static final EngineWorker INSTANCE = new EngineWorker();
    public static BPEAHandler bpeaHandler = null;
    public static final HandlerThread workerThread = new HandlerThread("pns_engine_worker_thread");

    static {
        // The thread starts in the static initializer, so its looper is running before any caller
        // can reach it.
        workerThread.start();
    }
}
