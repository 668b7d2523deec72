/*
 * When the live session ends, posts a global server-live-end event only if either of two
 * experiment settings is on; otherwise it does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.NotifyServerLiveEndSucceedEvent;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageABSetting;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2ABSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class LiveEndEncourageHandler implements LiveRoomCallback3 {
    @Override
    public final void onLiveEnd() {
        if (AnchorFinishEncourageABSetting.INSTANCE.isMatch() || AnchorFinishEncourageV2ABSetting.INSTANCE.isEnable()) {
            DataChannelGlobal.INSTANCE.notifyEvent(NotifyServerLiveEndSucceedEvent.class);
        }
    }
}
