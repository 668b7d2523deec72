/*
 * Holds the Keva repository that records how often each shop bag bubble was shown, and builds the
 * per-user keys under which ShopBagBubbleManager reads those counts.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ShopBagBubblePreference {
    public static String cachedValue;
    public static long cachedTime;
    public static final ShopBagBubblePreference INSTANCE = new ShopBagBubblePreference();
    public static final Keva preference = Keva.getRepo("ecommerce_live_shop_bag_guide_bubble_preference");

    /**
     * The key ends with the current user's id, so each account keeps its own count: bubble key
     * "guide" with user id "42" gives "shown_count_guide_42".
     */
    public static String buildShownCountKey(String str) {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("shown_count_").append(str).append('_').append(ServiceManager.get().getService(IUserService.class).getCurrentUserID()));
    }
}
