/*
 * Reads the countdown-for-all linkmic configuration from its setting singleton on each call,
 * without caching it here.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownForAllConfig;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownForAllConfigSetting;

public final class CountdownConfigHelper {

    /**
     * 获取全员倒计时的配置
     */
    public static LinkmicCountDownForAllConfig getConfig() {
        return LinkmicCountDownForAllConfigSetting.INSTANCE.getSettingValue();
    }
}
