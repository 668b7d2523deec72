/*
 * Picks the main settings store from AbSettingsManager for LibraConfigRepo; a store that is not a
 * DefaultAbSettings is wrapped in AbSettingsWrapper, and otherwise it is returned unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LibraConfigProvider extends LambdaBase implements Function0 {
    public LibraConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbSettings mainRepo = AbSettingsManager.INSTANCE.holder.getMainRepo();
        if (!(mainRepo instanceof DefaultAbSettings)) {
            return new AbSettingsWrapper(mainRepo);
        }
        return mainRepo;
    }
}
