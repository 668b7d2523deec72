/*
 * Supplies retry limits for the checkout request from the remote setting
 * "sku_osp_limit_exception", and falls back to a built-in default when the setting is absent or
 * null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.CheckoutLimitData;

import java.util.Collections;

public final class CheckoutLimitConfig {
    public static final CheckoutLimitData DEFAULT;

    static {
        DEFAULT = new CheckoutLimitData(Boolean.TRUE, 5000L, 3, Collections.singletonList("48005003"),
                Collections.singletonList("429"));
    }

    public static final CheckoutLimitData getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        CheckoutLimitData checkoutLimitData = DEFAULT;
        checkoutLimitData = (CheckoutLimitData) settingsManager.getValue("sku_osp_limit_exception", CheckoutLimitData.class, checkoutLimitData);
        // A null result also falls back to DEFAULT, so callers never see null.
        return checkoutLimitData != null ? checkoutLimitData : DEFAULT;
    }

    public static int getMaxRetryCount() {
        Integer maxRetryCount = getConfig().maxRetryCount;
        // The fallback 3 here and the 5000 below are the same numbers DEFAULT is built with.
        return maxRetryCount != null ? maxRetryCount.intValue() : 3;
    }

    public static long getDelayTime() {
        Long delayTime = getConfig().delayTime;
        return delayTime != null ? delayTime.longValue() : 5000L;
    }
}
