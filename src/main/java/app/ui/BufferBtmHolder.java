/*
 * Mutable holder pairing a BufferBtm with a lifecycle state and a timestamp; state starts
 * INITIALIZED, the others null and 0.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmPageLifecycle;
import com.bytedance.android.btm.api.model.BufferBtm;

public final class BufferBtmHolder {
    public BtmPageLifecycle.State state;
    public BufferBtm bufferBtm;
    public long timestamp;

    public BufferBtmHolder() {
        this.state = BtmPageLifecycle.State.INITIALIZED;
    }
}
