/*
 * Function0 whose invoke reads story_surface_overlap_fix through getIntSafely rather than getInt,
 * passing 0 and 2 before the key, and boxes the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorySurfaceOverlapFixSupplier extends Lambda<Integer> implements Function0<Integer> {
    public StorySurfaceOverlapFixSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getIntSafely(31744, 0, 2, "story_surface_overlap_fix", true));
    }
}
