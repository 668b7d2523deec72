/*
 * Returns the shared FeedTimerPendantManger through getValue on its instance holder.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger;

public final class PendantManagerHolder {
    public static FeedTimerPendantManger getPendantManager() {
        return FeedTimerPendantManger.instance.getValue();
    }
}
