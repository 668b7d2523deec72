/*
 * Reads studio_event_optimize_experiment as a boolean from SettingsManager2's primary provider and
 * passes true as the final argument, as EffectMobDispatchProvider does; each invoke queries again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioEventOptimizeProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public StudioEventOptimizeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().booleanValue(31744, "studio_event_optimize_experiment", true, true);
    }
}
