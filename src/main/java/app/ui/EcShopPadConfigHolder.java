/*
 * Decides whether the pad mall API is on by combining two inputs: a device flag captured once at
 * class initialization, and a settings object fetched from SettingsManager under
 * "ec_mall_pad_config" on each getConfig call. isPadEnabled needs both the flag and enableApi to
 * equal 1.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.mall.pad.EcShopPad;

import java.util.Collections;

public final class EcShopPadConfigHolder {
    public static final int isPadDevice;
    public static final EcShopPad defaultConfig;

    static {
        AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
        // The flag is read once here, so later changes to the app's device config do not reach
        // isPadDevice.
        isPadDevice = appConfigHolder.getAppConfig().getDeviceConfig().isPad();
        Integer num = 1;
        defaultConfig = new EcShopPad(num, num, num, num, num, 30,
                Collections.singletonList("tiktok_ecommerce_mall_channel_runtime"));
    }

    public static boolean isPadEnabled() {
        // On a device whose flag is not 1, this short-circuits and the settings are never read.
        if (isPadDevice == 1) {
            Integer enableApi = getConfig().enableApi;
            // A null enableApi counts as disabled; the check avoids unboxing null.
            if (enableApi != null && enableApi.intValue() == 1) {
                return true;
            }
        }
        return false;
    }

    public static EcShopPad getConfig() {
        EcShopPad ecShopPad = defaultConfig;
        EcShopPad ecShopPad2 = (EcShopPad) SettingsManager.getInstance().getValueSafely("ec_mall_pad_config", EcShopPad.class, ecShopPad);
        return ecShopPad2 == null ? ecShopPad : ecShopPad2;
    }
}
