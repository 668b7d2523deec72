/*
 * Picks the default settings store from AbSettingsManager for ConfigRepo; a DefaultAbSettings is
 * wrapped in AbSettingsWrapper, and any other store is returned unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigRepoProvider extends LambdaBase implements Function0 {
    public ConfigRepoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbSettings defaultRepo = AbSettingsManager.INSTANCE.holder.getDefaultRepo();
        if (defaultRepo instanceof DefaultAbSettings) {
            return new AbSettingsWrapper(defaultRepo);
        }
        return defaultRepo;
    }
}
