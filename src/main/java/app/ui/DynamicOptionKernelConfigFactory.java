package app.ui;

import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;

import kotlin.jvm.functions.Function0;

/**
 * Reads the kernel-specific "player_dynamic_option_config_player_kernel" setting as a
 * DynamicOptionConfig with a null default argument; DynamicOptionKernelHolder wraps it through
 * LazyFactory2.create.
 */
public final class DynamicOptionKernelConfigFactory extends LambdaBase implements Function0 {
    public DynamicOptionKernelConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getObject(DynamicOptionConfig.class, null, "player_dynamic_option_config_player_kernel", true);
    }
}
