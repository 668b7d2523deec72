/*
 * Zero-argument function that reads the boolean "apm_sdk_monitor_opt" from the "ab_repo_cold_boot"
 * Keva repository, with false as fallback, and returns it boxed.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApmSdkMonitorOptProvider extends Lambda implements Function0 {
    public ApmSdkMonitorOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("apm_sdk_monitor_opt", false);
    }
}
