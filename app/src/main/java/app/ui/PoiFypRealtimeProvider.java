/*
 * Returns the integer read for key poi_fyp_realtime_feature from the primary settings provider,
 * boxed for PoiFypRealtimeGate, which treats only 1 as on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PoiFypRealtimeProvider extends Lambda implements Function0 {

    public PoiFypRealtimeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_fyp_realtime_feature", true));
    }
}
