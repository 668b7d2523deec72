/*
 * Reads fix_effect_mob_in_template_dispatch_anchor with booleanValue and passes true as its last
 * argument, as StudioEventOptimizeProvider does, while the other booleanValue callers here pass
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectMobDispatchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public EffectMobDispatchProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "fix_effect_mob_in_template_dispatch_anchor", true, true);
    }
}
