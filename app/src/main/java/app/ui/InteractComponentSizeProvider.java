/*
 * Queries interact_component_size_mob_exp with safeIntValue on SettingsManager2's primary
 * provider; nothing is cached here, so the Lazy in InteractComponentSizeFlag is the path that
 * reads it only once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InteractComponentSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    public InteractComponentSizeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "interact_component_size_mob_exp", true);
    }
}
