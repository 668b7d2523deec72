/*
 * Reads the delivery instruction config from settings once, when the class loads, and keeps it in
 * a shared constant.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.DeliveryInstructionConfig;

public final class DeliveryInstructionConfigHolder {
    public static final DeliveryInstructionConfig config;

    static {
        DeliveryInstructionConfig defaultConfig = new DeliveryInstructionConfig(false, false);
        DeliveryInstructionConfig deliveryInstructionConfig = (DeliveryInstructionConfig) SettingsManager2.getPrimaryProvider().getObject(DeliveryInstructionConfig.class, defaultConfig, "ecom_address_delivery_instruction", true);
        // A null from the provider falls back to the all-false default, so config is never null.
        config = deliveryInstructionConfig != null ? deliveryInstructionConfig : defaultConfig;
    }
}
