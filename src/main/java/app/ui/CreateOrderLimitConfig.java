/*
 * Supplies retry limits for order creation from the remote setting "sku_order_limit_exception"; it
 * has the same shape as the checkout config but a false first flag and 3000 in place of 5000.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.core.ab.CreateOrderLimitData;

import java.util.Collections;

public final class CreateOrderLimitConfig {
    public static final CreateOrderLimitData DEFAULT;

    static {
        DEFAULT = new CreateOrderLimitData(Boolean.FALSE, 3000L, 3, Collections.singletonList("48005003"),
                Collections.singletonList("429"));
    }

    public static final CreateOrderLimitData getConfig() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        CreateOrderLimitData createOrderLimitData = DEFAULT;
        createOrderLimitData = (CreateOrderLimitData) settingsManager.getValue("sku_order_limit_exception", CreateOrderLimitData.class, createOrderLimitData);
        // getConfig never returns null: a missing setting or a null value gives DEFAULT.
        return createOrderLimitData != null ? createOrderLimitData : DEFAULT;
    }

    public static int getMaxRetryCount() {
        Integer maxRetryCount = getConfig().maxRetryCount;
        return maxRetryCount != null ? maxRetryCount.intValue() : 3;
    }

    public static long getDelayTime() {
        Long delayTime = getConfig().delayTime;
        // A null delay falls back to 3000, the number DEFAULT is built with.
        return delayTime != null ? delayTime.longValue() : 3000L;
    }
}
