/*
 * Static lookups of two feature flags, one from the AB label setting and one from GuestHintStore,
 * where a missing value counts as false.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

public final class MultiLiveAbSettings {
    public static final int DEFAULT_INT = 0;

    public static boolean isRefreshOptimizeEnabled() {
        return LiveAbLabelSetting.INSTANCE.getBooleanValue("manage_panel_refresh_optimize");
    }

    public static boolean isRevertInviteEnabled() {
        Boolean bool = GuestHintStore.getBoolean("enable_revert_invite");
        return bool != null ? bool.booleanValue() : false;
    }
}
