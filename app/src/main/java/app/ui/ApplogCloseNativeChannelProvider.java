/*
 * Reads the applog_close_native_channel boolean from the primary SettingsManager2 provider and
 * returns it boxed, because Function0.invoke returns Object. ApplogCloseNativeChannelHolder runs
 * it through a Kotlin lazy, so the read happens on the first getValue.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogCloseNativeChannelProvider extends Lambda implements Function0 {
    public ApplogCloseNativeChannelProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getBoolean(31744, 2, "applog_close_native_channel", true, false);
    }
}
