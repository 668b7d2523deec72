/*
 * Turns the int setting imsdk_main_thread_db_optimization into a boolean: positive values such as
 * 1 give true, while 0 or negative values give false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class ImsdkMainThreadDbOptimizationFlag extends LambdaBase implements Function0 {
        public ImsdkMainThreadDbOptimizationFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "imsdk_main_thread_db_optimization", true) > 0;
        }
    }
