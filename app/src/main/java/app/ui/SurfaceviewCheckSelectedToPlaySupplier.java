/*
 * Reads surfaceview_check_selected_to_play as an integer from the primary provider, passing 0 and
 * true. The holder's synchronized lazy calls it once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SurfaceviewCheckSelectedToPlaySupplier extends Lambda implements Function0 {
    public SurfaceviewCheckSelectedToPlaySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "surfaceview_check_selected_to_play", true);
    }
}
