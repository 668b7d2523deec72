/*
 * Process-wide holder for a banner status and a weakly held DataChannel; showBanner logs both and,
 * only when bannerStatus is 1 and the channel is still reachable, notifies
 * BattleShowMultiMatchStreakGuideEvent on it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleShowMultiMatchStreakGuideEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

public final class MultiMatchStreakGuide {
    public static final MultiMatchStreakGuide INSTANCE = new MultiMatchStreakGuide();
    public static int bannerStatus;
    /**
     * Held weakly so this static field does not keep the channel alive; once it is collected, get
     * returns null and showBanner only logs.
     */
    public static WeakReference<DataChannel> dataChannelRef;

    public static void showBanner() {
        StringBuilder sb = new StringBuilder();
        sb.append("showBanner bannerStatus=");
        sb.append(bannerStatus);
        sb.append(" dataChannel=");
        WeakReference weakReference = dataChannelRef;
        sb.append(weakReference != null ? weakReference.get() : null);
        Logger.i("MultiMatchStreakGuide", sb.toString());
        if (bannerStatus == 1) {
            WeakReference weakReference2 = dataChannelRef;
            if (weakReference2 != null) {
                DataChannel d = (DataChannel) weakReference2.get();
                if (d != null) {
                    d.notifyEvent(BattleShowMultiMatchStreakGuideEvent.class);
                }
            }
        }
    }
}
