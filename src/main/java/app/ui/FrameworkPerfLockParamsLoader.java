/*
 * Zero-argument loader that reads the framework perf lock params from the primary settings
 * provider under the framework_perflock_control_ab key. It returns null when no value is set.
 * PerfLockParamsHolder wraps it in a lazily evaluated value.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;

import kotlin.jvm.functions.Function0;

/**
 * Framework perf lock params loader.
 * Loads perflock params from the "framework_perflock_control_ab" settings key.
 */
public final class FrameworkPerfLockParamsLoader extends LambdaBase implements Function0<FrameworkPerfLockParams> {

    public FrameworkPerfLockParamsLoader() {
        super(0);
    }

    @Override
    public final FrameworkPerfLockParams invoke() {
        DssSettingsManager dssOnInteract = SettingsManager2.getPrimaryProvider();
        Object settingValue = dssOnInteract.getSettingValue(
                true,
                "framework_perflock_control_ab",
                31744,
                FrameworkPerfLockParams.class,
                null,
                2
        );
        // A missing setting stays null, so callers must null-check the params.
        return settingValue != null ? (FrameworkPerfLockParams) settingValue : null;
    }
}
