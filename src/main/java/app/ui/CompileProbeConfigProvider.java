/*
 * Returns a CompileProbeConfigV2 from the primary experiment provider's local settings under
 * compile_probe_config_v3, or null whenever CompileProbeConfigSwitch is true, so callers must
 * handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.CompileProbeConfigV2;

public final class CompileProbeConfigProvider {

    public static final CompileProbeConfigV2 getCompileProbeConfig() {
        if (((Boolean) CompileProbeConfigSwitch.value.getValue()).booleanValue()) {
            return null;
        }
        return (CompileProbeConfigV2) ExperimentSettings.getPrimaryProvider()
                .getLocalSettings(CompileProbeConfigV2.class, null, "compile_probe_config_v3", true);
    }
}
