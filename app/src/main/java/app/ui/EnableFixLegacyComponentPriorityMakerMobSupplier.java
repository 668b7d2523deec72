/*
 * Boxes as Boolean the result of SettingsManager.LIZ for
 * enable_fix_legacy_component_priority_maker_mob with true. The getClass call first throws
 * NullPointerException if LIZLLL returns null, and that exception propagates out of getValue.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFixLegacyComponentPriorityMakerMobSupplier extends Lambda implements Function0 {
    public EnableFixLegacyComponentPriorityMakerMobSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager.LIZLLL().getClass();
        return Boolean.valueOf(SettingsManager.LIZ("enable_fix_legacy_component_priority_maker_mob", true));
    }
}
