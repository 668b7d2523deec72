/*
 * Supplies the float setting "auto_volume_threshold" from the primary settings provider each time
 * invoke() runs, returned boxed as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoVolumeThresholdFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getFloat(31744, "auto_volume_threshold", true, 0.75f);
    }

    public AutoVolumeThresholdFactory() {
        super(0);
    }
}
