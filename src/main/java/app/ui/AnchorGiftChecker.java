/*
 * Guidance checker that, when the fans-club upgrade setting is enabled, queues a delayed message 4
 * on a main-looper handler during prepare. Users whom the data channel marks as anchor are
 * skipped. onRelease clears the pending flag and cancels that message.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.level.FansClubUpgradeMemberLevelSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AnchorGiftChecker implements GuidanceChecker {
    public boolean isPending;
    public Gift gift;
    public final DataChannel dataChannel;
    public final BPEAHandler handler;

    public AnchorGiftChecker(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.handler = new BPEAHandler(Looper.getMainLooper(), new MessageHandler3(this, 7));
    }

    @Override
    public void prepare() {
        FansClubUpgradeMemberLevelSetting setting = FansClubUpgradeMemberLevelSetting.INSTANCE;
        if (setting.getValue().enable) {
            if (dataChannel != null) {
                // A missing channel or a null flag counts as not an anchor, so the message is
                // still scheduled.
                Boolean isAnchor = (Boolean) dataChannel.get(UserIsAnchorChannel.class);
                // Anchors never get the detection message
                if (isAnchor != null && isAnchor) {
                    return;
                }
            }
            Integer detectionTime = setting.getValue().detectionTime;
            // The delay is detectionTime seconds in milliseconds, or 30 seconds when it is unset;
            // for example, detectionTime 10 gives 10000 ms.
            ViewUtils5.sendEmptyMessageDelayed(4, (detectionTime != null ? detectionTime.intValue() : 30) * 1000L, handler);
        }
    }

    @Override
    public boolean isActive() {
        return isPending;
    }

    @Override
    public void onRelease() {
        isPending = false;
        handler.removeMessages(4);
    }
}
