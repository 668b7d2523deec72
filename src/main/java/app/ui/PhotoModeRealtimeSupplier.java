/*
 * Reads the boolean setting "photomode_realtime_feature_v1" from the primary provider and returns
 * it boxed for PhotoModeRealtimeHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoModeRealtimeSupplier extends LambdaBase implements Function0 {
    public PhotoModeRealtimeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "photomode_realtime_feature_v1", true, false);
    }
}
