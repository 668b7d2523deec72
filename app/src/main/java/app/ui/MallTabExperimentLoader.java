/*
 * Zero-argument function that reads the integer setting tt_mall_experiment, with 0 as the default,
 * and returns it boxed. MallTabExperimentState wraps it in a deferred value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MallTabExperimentLoader extends Lambda implements Function0 {

    public MallTabExperimentLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "tt_mall_experiment", false);
    }
}
