/*
 * Function0 whose invoke returns the boolean setting poi_card_view_enable_config, read through the
 * static SettingsManager.getBoolean with true passed alongside the key; PoiCardViewEnable holds it
 * lazily.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class PoiCardViewEnableSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public PoiCardViewEnableSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // The instance is fetched only for this call's effect; the value comes from the static
        // call below.
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBoolean("poi_card_view_enable_config", true);
    }
}
