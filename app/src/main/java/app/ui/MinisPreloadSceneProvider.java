/*
 * Reads the minis_support_more_preload_scene integer from SettingsManager2's primary provider;
 * MinisPreloadFlag caches it and tests whether it is greater than zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinisPreloadSceneProvider extends Lambda<Integer> implements Function0<Integer> {
    public MinisPreloadSceneProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "minis_support_more_preload_scene", true);
    }
}
