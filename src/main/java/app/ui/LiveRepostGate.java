/*
 * Feature gates for live repost: repost needs both the live setting and the host setting on, and
 * repost producing also needs the produce config flag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostEnabledSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostProduceConfig;
import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class LiveRepostGate {
    public static boolean isRepostEnabled() {
        return LiveRepostEnabledSetting.INSTANCE.getValue() && ServiceLocator26.getService(IHostSetting.class).enableLiveRepost();
    }

    public static boolean isRepostProduceEnabled() {
        // Short-circuits, so the produce config is read only when repost is enabled.
        return isRepostEnabled() && LiveRepostProduceConfig.INSTANCE.config().repostProduceEnable;
    }
}
