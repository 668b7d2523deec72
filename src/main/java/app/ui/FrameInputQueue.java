/*
 * Sets up an empty frame queue and pending list, then starts a dedicated handler thread. The
 * thread's priority comes from the work-thread policy when that policy exists and is enabled, and
 * is 0 otherwise.
 */
package app.ui;

import Y.ARunnableS105S0100000_20;

import android.os.Handler;

import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

import java.util.LinkedList;

// Queues input frames for the RTC engine on a dedicated thread
public final class FrameInputQueue {
    public final EngineCallback3 engineCallback; // engine callback interface
    public final PendingFrameList pendingFrames; // pending frame list
    public LinkedList<RenderRequest> queue; // input video frame queue
    public boolean flushing;
    public int queueCapacity;
    public Handler handler;
    public ARunnableS105S0100000_20 drainTask;
    public SafeHandlerThread workerThread;
    public int workerCount;

    public FrameInputQueue(EngineAdapter engine, int workerCount) {
        this.queueCapacity = 66;
        this.workerCount = 2;
        this.engineCallback = engine;
        this.pendingFrames = new PendingFrameList();
        this.queue = new LinkedList<>();
        // Counts outside 1..6 fall back to 2; e.g. 0 or 7 become 2, while 4 is kept.
        this.workerCount = (workerCount < 1 || workerCount > 6) ? 2 : workerCount;

        ThreadRole role = ThreadRole.WORK_THREAD;
        ThreadConfigRegistry configs = ThreadPolicies.configs;
        ThreadSettings settings = null;
        // Each lookup step tolerates null: a missing registry, a role with no entry, or an entry
        // without a role all leave enabled false and use priority 0.
        if (configs != null) {
            settings = configs.configsByRole.get(role);
        }
        boolean enabled = false;
        if (settings != null && settings.role != null) {
            enabled = settings.enabled;
        }

        if (enabled) {
            this.workerThread = HandlerThreadFactory.createSafeThread(settings.priority, "TTLSRTCInputQueueThread");
        } else {
            this.workerThread = HandlerThreadFactory.createSafeThread(0, "TTLSRTCInputQueueThread");
        }
        // The thread is started in the constructor, so each instance owns a running thread from
        // creation on.
        this.workerThread.start();
    }
}
