/*
 * Supplies the tooltip ids used for bubble tracking. getTooltipIds prefers the ids from the lazily
 * loaded FcpTooltipConfig and copies each TooltipEntityConfig id, in order, into a new list. When
 * the config or its entry list is null, it falls back to the fixed list built once in the static
 * initializer. Callers get a fresh list on the config path but the same shared instance on the
 * fallback path.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FcpTooltipConfig;
import com.ss.android.ugc.aweme.experiment.TooltipEntityConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BubbleTabWhitelist {
    // Fallback ids used when no tooltip config is available
    public static final List<String> whitelist;

    public static List<String> getTooltipIds()
    {
        // The config comes from TooltipConfigHolder's lazy value and may be null, in which case
        // the fallback is used.
        FcpTooltipConfig tooltipConfig = (FcpTooltipConfig) TooltipConfigHolder.configLazy.getValue();
        if (tooltipConfig != null) {
            List<TooltipEntityConfig> configs = tooltipConfig.tooltipEntityConfigs;
            if (configs != null) {
                // The result is presized from the config list; ids keep the config order, and a
                // null id is copied as it is.
                ArrayList<String> ids = new ArrayList<>(CollectionUtils2.capacityOf(configs, 10));
                Iterator<TooltipEntityConfig> iterator = configs.iterator();
                while (iterator.hasNext()) {
                    ids.add(iterator.next().id);
                }
                // An empty config list yields an empty result, not the fallback list.
                return ids;
            }
        }
        // Reached when either the config or its entry list is null; every caller gets this same
        // list object.
        return whitelist;
    }

    static {
        // Built once when the class loads; these ids apply only when no config entry list is
        // available, and they are matched as exact strings.
        whitelist = ListUtils16.asList(
                "live_toplive",
                "live_toplive_following",
                "live_toplive_discover",
                "live_toplive_dnu",
                "live_toplive_golive",
                "live_following",
                "live_toplive_active_watch",
                "live_following_active_watch",
                "shareplay",
                "search_trending_words",
                "search_coin",
                "shop_cart",
                "shop_cart_cart",
                "shop_need_payment",
                "shop_check_order",
                "shop_order_status_reminded",
                "shop_cart_recently_added",
                "shop_cart_recently_added_cart",
                "shop_cart_price_dropped",
                "shop_cart_price_dropped_cart",
                "shop_cart_low_stock",
                "shop_cart_low_stock_cart",
                "shop_product",
                "shop_new_platform",
                "shop_new_mall",
                "shop_old_mall",
                "shop_coupon",
                "shop_search_watch_after",
                "shop_search_search_after",
                "shop_search_cvr",
                "shop_bonus_sign_in_reward",
                "shop_bonus_get",
                "shop_bonus_expiring",
                "shop_promotion",
                "shop_flash_sale",
                "shop_brand_and_discount",
                "shop_shipping_channel",
                "shop_ug_cohort",
                "shop_vsa",
                "shop_cart_free_shipping",
                "shop_cart_free_shipping_cart",
                "inbox_message",
                "shop_crack_egg_awaiting",
                "shop_smart_coupon",
                "shop_cart_save_amount_with_coupon",
                "shop_cart_save_amount_with_coupon_cart",
                "shop_hot_deals_ending_soon",
                "shop_hot_deals_ending_soon_cart",
                "shop_hot_deals_ongoing",
                "shop_crack_egg_starting",
                "shop_hot_deals_ongoing_cart",
                "inbox_auto_message",
                "shop_live_channel_following",
                "shop_live_channel_shopped",
                "shop_live_channel_watched",
                "shop_gameplay",
                "visual_search_guide",
                "pro_guide_publish_bubble_main",
                "pro_guide_publish_bubble_feed_effect",
                "shop_discount_allowance_claim",
                "shop_buy_more_return_more",
                "live_access_unlock",
                "shop_bxgy",
                "shop_shop_updates",
                "live_incentive_task_following_guide",
                "live_incentive_task_inbox_guide",
                "sync_inbox_unread_count",
                "feed_favorite_revisit_guide");
    }
}
