/*
 * Loads the sampling config that the other commerce providers read, from the primary
 * SettingsProvider under "commerce_event_sampling".
 */
package app.ui;

import com.bytedance.android.commercialize.track.sampling.CommerceEventSamplingConfig;

import kotlin.jvm.functions.Function0;

public final class CommerceSamplingConfigLoader extends LambdaBase implements Function0{
    @Override
    public final Object invoke() {
        SettingsProvider provider = SettingsProvider.getPrimaryProvider();
        Class<CommerceEventSamplingConfig> configCls = CommerceEventSamplingConfig.class;
        CommerceEventSamplingConfig config = CommerceEventSamplingHolder.defaultConfig;
        // The lookup gets the config class, the shared default and a true flag alongside the key.
        Object cfg = provider.getObject(configCls, config, "commerce_event_sampling", true);
        // A null result falls back to the shared default, so the providers that cast and read this
        // value never receive null.
        return cfg != null ? cfg : CommerceEventSamplingHolder.defaultConfig;
    }

    public CommerceSamplingConfigLoader() {
        super(0);
    }
}
