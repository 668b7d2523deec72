/*
 * Contract for the ping state machine's partner: it takes a PingListener, receives each ping's
 * flags and room status through updateState, and can be released.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public interface PingController {
    void release();

    void setEventListener(GameStreamEventListener listener);

    void setLiveMode(LiveMode mode);

    void setListener(PingListener listener);

    /**
     * GoLiveState always passes 0 for flvQuality and errorCode.
     */
    void updateState(boolean isFirst, boolean isSynchronized, boolean isStateChanged, int roomStatus, int reason, long flvQuality, int pingSource, long errorCode);
}
