/*
 * Supplies the boolean at "enable_knit_ability_inject_stage_2" from the primary provider;
 * KnitAbilityInjectStage2Holder wraps it in a lazy so the lookup runs only once.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class KnitAbilityInjectStage2Getter extends Lambda<Boolean> implements Function0<Boolean> {
    public KnitAbilityInjectStage2Getter() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "enable_knit_ability_inject_stage_2",
                true,
                false
        );
    }
}
