/*
 * Reads anchor display switches from SettingsManager, choosing a separate key for ad and non-ad
 * videos through AnchorBizUtils.isAdAweme. Each config lookup passes a holder's default and also
 * substitutes that default when the lookup returns null, so the fields read afterwards never come
 * from a null object. The dynamic-animation and static-view checks read the config once to test
 * its enable flag and again to read the value that decides the result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorDynamicAnimationConfig;
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorStaticViewConfig;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorSettings {
    /**
     * Default for the shop-anchor comment setting; since it is not 1, an unset value reads as
     * disabled.
     */
    public static final int defaultValue = 0;

    // 检查动态动画是否启用
    public static boolean isDynamicAnimationEnabled(Aweme aweme) {
        AnchorBizUtils.INSTANCE.getClass();
        // Ad videos use the _ads key and the Ads holder as default; the else branch mirrors this
        // with the non-ad key and holder.
        if (AnchorBizUtils.isAdAweme(aweme)) {
            SettingsManager.getInstance().getClass();
            AnchorDynamicAnimationConfig config1 = (AnchorDynamicAnimationConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view_ads",
                    AnchorDynamicAnimationConfig.class,
                    AdsDynamicAnimationConfigHolder.defaultConfig
                );
            // Falls back to the holder default if the settings store returns null despite being
            // given a default.
            AnchorDynamicAnimationConfig effective = config1 != null ? config1 : AdsDynamicAnimationConfigHolder.defaultConfig;
            if (!effective.enable) return false;
            
            AnchorDynamicAnimationConfig config2 = (AnchorDynamicAnimationConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view_ads",
                    AnchorDynamicAnimationConfig.class,
                    AdsDynamicAnimationConfigHolder.defaultConfig
                );
            AnchorDynamicAnimationConfig effective2 = config2 != null ? config2 : AdsDynamicAnimationConfigHolder.defaultConfig;
            // Zero and negative delays both count as disabled.
            if (effective2.delayShowSubtitle <= 0) return false;
            return true;
        } else {
            SettingsManager.getInstance().getClass();
            AnchorDynamicAnimationConfig config1 = (AnchorDynamicAnimationConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view",
                    AnchorDynamicAnimationConfig.class,
                    DynamicAnimationConfigHolder.defaultConfig
                );
            AnchorDynamicAnimationConfig effective = config1 != null ? config1 : DynamicAnimationConfigHolder.defaultConfig;
            if (!effective.enable) return false;
            
            AnchorDynamicAnimationConfig config2 = (AnchorDynamicAnimationConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view",
                    AnchorDynamicAnimationConfig.class,
                    DynamicAnimationConfigHolder.defaultConfig
                );
            AnchorDynamicAnimationConfig effective2 = config2 != null ? config2 : DynamicAnimationConfigHolder.defaultConfig;
            if (effective2.delayShowSubtitle <= 0) return false;
            return true;
        }
    }

    // 获取静态视图样式
    public static int getStaticViewStyle(Aweme aweme) {
        AnchorBizUtils.INSTANCE.getClass();
        if (AnchorBizUtils.isAdAweme(aweme)) {
            SettingsManager.getInstance().getClass();
            AnchorStaticViewConfig config1 = (AnchorStaticViewConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_static_view_ads",
                    AnchorStaticViewConfig.class,
                    AdsStaticViewConfigHolder.defaultConfig
                );
            AnchorStaticViewConfig effective = config1 != null ? config1 : AdsStaticViewConfigHolder.defaultConfig;
            if (effective.enable) {
                SettingsManager.getInstance().getClass();
                AnchorStaticViewConfig config2 = (AnchorStaticViewConfig) 
                    SettingsManager.getInstance().getValue(
                        "ec_shop_anchor_static_view_ads",
                        AnchorStaticViewConfig.class,
                        AdsStaticViewConfigHolder.defaultConfig
                    );
                AnchorStaticViewConfig effective2 = config2 != null ? config2 : AdsStaticViewConfigHolder.defaultConfig;
                return effective2.anchorIconStyle;
            } else {
                // A disabled config returns a product-type ordinal rather than an icon style, so
                // reordering the AnchorProductType constants changes this value.
                return AnchorProductType.ONLINE.ordinal();
            }
        } else {
            SettingsManager.getInstance().getClass();
            AnchorStaticViewConfig config1 = (AnchorStaticViewConfig) 
                SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_static_view",
                    AnchorStaticViewConfig.class,
                    StaticViewConfigHolder.defaultConfig
                );
            AnchorStaticViewConfig effective = config1 != null ? config1 : StaticViewConfigHolder.defaultConfig;
            if (effective.enable) {
                SettingsManager.getInstance().getClass();
                AnchorStaticViewConfig config2 = (AnchorStaticViewConfig) 
                    SettingsManager.getInstance().getValue(
                        "ec_shop_anchor_static_view",
                        AnchorStaticViewConfig.class,
                        StaticViewConfigHolder.defaultConfig
                    );
                AnchorStaticViewConfig effective2 = config2 != null ? config2 : StaticViewConfigHolder.defaultConfig;
                return effective2.anchorIconStyle;
            } else {
                return AnchorProductType.ONLINE.ordinal();
            }
        }
    }

    // 检查展示请求是否启用
    public static boolean isShowRequestEnabled(Aweme aweme) {
        AnchorBizUtils.INSTANCE.getClass();
        if (AnchorBizUtils.isAdAweme(aweme)) {
            SettingsManager.getInstance().getClass();
            return SettingsManager.getBooleanValue("ec_shop_anchor_show_request_enable_ads", false);
        } else {
            SettingsManager.getInstance().getClass();
            return SettingsManager.getBooleanValue("ec_shop_anchor_show_request_enable", false);
        }
    }

    // 获取店铺锚点评论是否启用
    public static boolean isShopAnchorCommentEnabled() {
        SettingsManager.getInstance().getClass();
        return 1 == SettingsManager.getIntValue("ec_comment_shop_anchor", defaultValue);
    }
}
