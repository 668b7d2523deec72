/*
 * Lazily creates a single holder for a started HandlerThread named "Animax_Codec" at display
 * priority, plus a handler bound to its looper, so work posted through that handler runs on that
 * one background thread.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Process;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class AnimaxCodecThread {
    public static AnimaxCodecThread instance;
    public HandlerThread thread;
    public BPEAHandler handler;

    /**
     * Synchronized so that two first calls at once cannot create two threads. The thread is
     * started before its looper is read, because a looper exists only once the thread runs.
     */
    public static synchronized AnimaxCodecThread getInstance() {
        if (instance == null) {
            AnimaxCodecThread codecThread = new AnimaxCodecThread();
            instance = codecThread;
            if (codecThread.thread == null) {
                codecThread.thread = new HandlerThread("Animax_Codec", Process.THREAD_PRIORITY_DISPLAY);
                codecThread.thread.start();
                codecThread.handler = new BPEAHandler(codecThread.thread.getLooper());
            }
        }

        return instance;
    }
}
