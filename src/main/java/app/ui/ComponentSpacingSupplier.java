/*
 * Resolves the component spacing check config from the primary experiment provider, returning the
 * holder's default when the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.ab.ComponentSpacingCheckConfig;

import kotlin.jvm.functions.Function0;

public final class ComponentSpacingSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        ExperimentSettings provider = ExperimentSettings.getPrimaryProvider();
        ComponentSpacingCheckConfig fallback = ComponentSpacingHolder.defaultConfig;
        Object config = provider
                .getConfig(ComponentSpacingCheckConfig.class, fallback, "enable_check_feed_component_spacing", true);
        // The default is returned in place of a null result; there is no try/catch, so a provider
        // exception reaches the caller of invoke.
        if (config != null) {
            return config;
        }
        return fallback;
    }

    public ComponentSpacingSupplier() {
        super(0);
    }
}
