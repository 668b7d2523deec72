/*
 * Hands an ISO value to a LiveOneKeyProcessTask by writing it into slot 0 of a shared one-element
 * array, logging it, then counting down the task's latch.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

public final class IsoReceiver implements StageCallback2 {

    public final int[] isoHolder;

    public final LiveOneKeyProcessTask task;

    @Override
    public final void onEvent(int i) {
        this.isoHolder[0] = i;
        String tag = this.task.tag;
        AVLog.e(tag, "get iso " + i);
        // Wake up the task waiting for the ISO value.
        this.task.latch.countDown();
    }

    public IsoReceiver(int[] isoHolder, LiveOneKeyProcessTask task) {
        this.isoHolder = isoHolder;
        this.task = task;
    }
}
