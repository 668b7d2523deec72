/*
 * Holds shared first-recharge state: an expansion-group flag read once when the class loads, and a
 * recharge count seeded from a persisted setting, defaulting to 0.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveRevenueFirstRechargeExpansionOptSetting;

public final class FirstRechargeState {
    public static boolean isInitialized;
    public static final boolean isExpansionGroup = LiveRevenueFirstRechargeExpansionOptSetting.INSTANCE.isGroupV2();
    public static long rechargeCount;

    static {
        Long l = AppSettingsHolder.rechargeCountSetting.get();
        rechargeCount = l != null ? l.longValue() : 0L;
    }
}
