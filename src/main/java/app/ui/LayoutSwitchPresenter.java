/*
 * Reacts to layout switches by resetting the multi-guest data holder's layout mode from the room
 * config. The update is skipped when the destroy-channel setting is on and the switch type is 2.
 * Any throwable from reading the setting, the holder or the config is passed to logThrowable.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestLayoutTypeDestroyChannelSetting;

public final class LayoutSwitchPresenter extends MultiGuestEventAdapter {

    private final LinkSessionController logger;

    public LayoutSwitchPresenter(LinkSessionController logger) {
        this.logger = logger;
    }

    @Override
    public void onLayoutSwitch(LayoutInfo3 layoutInfo3, int i) {
        try {
            // With the setting off, every switch type updates the mode; with it on, only i == 2 is
            // skipped.
            if (!LiveSdkMultiGuestLayoutTypeDestroyChannelSetting.INSTANCE.isEnable() || i != 2) {
                MultiGuestDataHolder holder = MultiGuestHolderProvider.getHolder();
                LazyValue<GuestRoomConfig> lazyValue = GuestRoomConfig.configLazy;
                ConfigProvider3.getInstance();
                // The new mode comes from GuestRoomConfig, not from layoutInfo3, which only feeds
                // the log line.
                holder.setLayoutMode(GuestRoomConfig.getLayoutType());
                MultiGuestLog.info("LinkControlPresenter", StringBuilderPool.release(StringBuilderPool.acquire()
                        .append("onLayoutSwitch, new layoutBusinessType = ").append(layoutInfo3.getLayoutBusinessType())));
            }
        } catch (Throwable th) {
            this.logger.logThrowable(th);
        }
    }
}
