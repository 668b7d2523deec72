/*
 * Computes the time left on a quick invite: the configured countdown plus the send time, minus
 * now.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser;
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicOptimiseQuickInviteCountdownTimeSetting;

public final class QuickInviteCountdown {
    public static final long remainingCountdown(VirtualWaitingUser virtualWaitingUser) {
        // For a setting of 10000, a send time of 1000 and now at 6000, this gives 5000. The result
        // goes negative once the countdown has passed.
        return RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.INSTANCE.getValue() + virtualWaitingUser.sendTimestamp - TimeUtils.now();
    }
}
