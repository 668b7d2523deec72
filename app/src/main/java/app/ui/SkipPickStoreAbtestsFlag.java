/*
 * Reads the skip_pick_store_abtests setting from SettingsManager2 whenever invoke runs;
 * SkipPickStoreAbtestsHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkipPickStoreAbtestsFlag extends Lambda implements Function0 {
    public SkipPickStoreAbtestsFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "skip_pick_store_abtests", true, false);
    }
}
