/*
 * Decides whether a wallet notice should still be shown by comparing how many times the current
 * user has viewed it with the notice's view limit.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.wallet.NoticesResult;

import java.util.Map;

public final class NoticeViewChecker {
    public static boolean shouldShowNotice(NoticesResult.Notice notice) {
        if (notice == null) {
            return false;
        }
        int i = notice.maxViewCount;
        // A limit of zero or below means unlimited, so the notice is always shown.
        if (i > 0) {
            double viewCount = 0.0;
            String str = notice.id;
            // Counts are stored per user id string and then per notice id; with no user, the key
            // "0" is used, and a missing entry counts as 0 views.
            long currentUserId = UserService.getInstance().user() == null ? 0L : UserService.getInstance().user().getCurrentUserId();
            NoticeViewStore noticeViewStore = AppSettingsHolder3.noticeViewStore;
            Map<String, Map<String, Double>> counts = noticeViewStore.getCounts();
            Map<String, Double> map = counts.get(String.valueOf(currentUserId));
            if (map == null) {
                map = MapUtils5.emptyMap();
            }
            Double d = (Double) map.get(str);
            if (d != null) {
                viewCount = d.doubleValue();
            }
            // Example: a limit of 3 shows the notice at 2 views and hides it at 3.
            return viewCount < i;
        }
        return true;
    }
}
