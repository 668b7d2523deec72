/*
 * Starts from SettingHolderAk2's config at class initialization; volatile and non-final, so later
 * writes are visible across threads.
 */
package app.ui;

import com.bytedance.pumbaa.utility.settings.SystemApiPerfOptConfigV1;

public final class HookOptEnabledHolder {
    public static volatile boolean enabled =
        ((SystemApiPerfOptConfigV1) SettingHolderAk2.value.getValue()).hookOptEnable;
}
