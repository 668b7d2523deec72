/*
 * Returns the api_vod_net_coordinator_switches setting as a boxed Integer for use as a Lazy
 * initializer. It is read from the primary provider with getRangedValueSafely, called with the
 * extra arguments 0 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiVodNetCoordinatorSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getRangedValueSafely(31744, 0, 2, "api_vod_net_coordinator_switches", true));
    }

    public ApiVodNetCoordinatorSupplier() {
        super(0);
    }
}
