/*
 * Function0 whose invoke reads studio_load_creative_path_regex_anr; its holder uses
 * LazyThreadSafetyMode.NONE, so concurrent first reads may each run this lookup.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioLoadCreativePathRegexAnrSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioLoadCreativePathRegexAnrSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_load_creative_path_regex_anr", true, false);
    }
}
