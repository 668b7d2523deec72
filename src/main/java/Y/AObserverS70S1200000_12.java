/*
 * Opens a chat invite route from a FeedRecommendFragment. Two handlers coordinate through the
 * fragment's dmInviteFlag and selectedIndex. Handler 1 reacts to a status code. It opens the route
 * at once if the flag is already set, and otherwise records selectedIndex 2 as pending. Handler 0
 * watches a count map. When the count at key 0 reaches 2, it sets the flag once and opens the
 * pending route. HostActivity and the URI argument are shared by both handlers.
 */
package Y;

import app.ui.HostActivity;
import app.ui.ToastBuilder6;

import androidx.lifecycle.Observer;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public class AObserverS70S1200000_12 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    public Object l1;
    public Object l2;
    /**
     * Argument passed to buildChatInviteUri whenever either handler opens the route.
     */
    public String s0;

    public AObserverS70S1200000_12(FeedRecommendFragment feedRecommendFragment, HostActivity hostActivity, String uriArgument, int type) {
        this.$t = type;
        this.l1 = feedRecommendFragment;
        this.l2 = hostActivity;
        this.s0 = uriArgument;
    }

    public static final void onChanged$0(AObserverS70S1200000_12 observer, Object value) {
        FeedRecommendFragment feedRecommendFragment = (FeedRecommendFragment) observer.l1;
        HostActivity hostActivity = (HostActivity) observer.l2;
        String uriArgument = observer.s0;
        Map map = (Map) value;
        // The lookup uses boxed Integer 0 as its key; a missing entry leaves the count null and
        // nothing happens.
        Integer count = (Integer) map.get(0);
        // Because the flag is set only once, later counts never reopen the route. For example, a
        // count of 1 does nothing, and a count of 2 with the flag unset sets it.
        if (count != null && count.intValue() >= 2 && !feedRecommendFragment.dmInviteFlag) {
            feedRecommendFragment.dmInviteFlag = Boolean.TRUE;
            // Index 2 means that handler 1 saw a routing status before the flag was set. Resetting
            // it to 0 keeps the route from opening twice.
            if (feedRecommendFragment.selectedIndex == 2) {
                feedRecommendFragment.selectedIndex = 0;
                SmartRouter.buildRoute(hostActivity, FeedRecommendFragment.buildChatInviteUri(uriArgument)).open();
            }
        }
    }

    public static final void onChanged$1(AObserverS70S1200000_12 observer, Object value) {
        FeedRecommendFragment feedRecommendFragment = (FeedRecommendFragment) observer.l1;
        HostActivity hostActivity = (HostActivity) observer.l2;
        String uriArgument = observer.s0;
        Integer status = (Integer) value;
        // value must be non-null because the switch unboxes it.
        switch (status) {
            case 0:
            case 2:
            case 4:
            case 5:
                // The route opens immediately only after handler 0 has set the flag; otherwise it
                // waits as index 2.
                if (feedRecommendFragment.dmInviteFlag) {
                    SmartRouter.buildRoute(hostActivity, FeedRecommendFragment.buildChatInviteUri(uriArgument)).open();
                    return;
                } else {
                    feedRecommendFragment.selectedIndex = 2;
                    return;
                }
            // Statuses 1 and 3 show a toast from string k3n and set index 1. This clears any
            // pending index 2, so handler 0 will not open the route.
            case 1:
            case 3:
                ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
                toastBuilder.setText(hostActivity.getResources().getString(R.string.k3n));
                toastBuilder.show();
                feedRecommendFragment.selectedIndex = 1;
                return;
            // Any other status is ignored.
            default:
                return;
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            default:
                return;
        }
    }
}
