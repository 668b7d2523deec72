/*
 * Returns Boolean true only when the integer read for fluency_sdk_switch_to_single_task equals
 * exactly 1; 0, 2 or any other value give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FluencySingleTaskProvider extends Lambda implements Function0 {

    public FluencySingleTaskProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "fluency_sdk_switch_to_single_task", true) == 1);
    }
}
