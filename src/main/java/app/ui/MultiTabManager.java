package app.ui;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMultiTabItemViewCacheSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-tab live room manager.
 * <p>
 * Holds the tab items of a multi-tab live room and the task that trims them
 * to the configured cache count.
 */
public final class MultiTabManager {

    /**
     * Null when no data channel was given.
     */
    public final Room room;
    public ViewGroup containerView;
    public final int cacheCount;
    public final BPEAHandler handler;
    public final TabTrimRunnable trimRunnable;
    public final List<TabItem13> tabItems;

    public MultiTabManager(DataChannel dataChannel) {
        room = dataChannel != null ? (Room) dataChannel.get(RoomChannel.class) : null;
        // The handler is bound to the main looper, so work posted through it runs on the main
        // thread.
        handler = new BPEAHandler(Looper.getMainLooper());
        // Read once here, so later changes to the setting do not affect this manager.
        cacheCount = LiveMultiTabItemViewCacheSetting.INSTANCE.getValue().cacheCount;
        tabItems = new ArrayList<>();
        // Created last so the runnable receives a fully assigned manager.
        trimRunnable = new TabTrimRunnable(this);
    }

}
