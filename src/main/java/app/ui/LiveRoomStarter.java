/*
 * Listener that opens a live room once its data source refreshes. onRefresh logs the result flag
 * under the LiveBubbleUtil tag and removes itself from the SkylightDataSource it was built with.
 * It then asks the IHostWatch service from ServiceLocator26 to watch live, using the host context
 * and the stored EnterRoomConfig.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostWatch;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.util.LiveBubbleUtil;

public final class LiveRoomStarter implements RefreshListener2 {
    public final EnterRoomConfig $config;
    public final SkylightDataSource $room;

    public LiveRoomStarter(SkylightDataSource skylightDataSource, EnterRoomConfig enterRoomConfig) {
        this.$room = skylightDataSource;
        this.$config = enterRoomConfig;
    }

    @Override
    public final void onRefresh(SkylightEvent skylightEvent, boolean z) {
        LiveBubbleUtil.INSTANCE.getClass();
        Logger26.info("LiveBubbleUtil", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startRoom onResult ").append(z)));
        // Every call unregisters this listener. The room is opened whether z is true or false.
        this.$room.removeDataListener(this);
        ServiceLocator26.get(IHostWatch.class).watchLive(DisplayUtils3.getHostContext(), this.$config);
    }
}
