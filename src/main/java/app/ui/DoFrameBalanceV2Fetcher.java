/*
 * Fetches the v2 frame-balance experiment setting; FrameBalanceFlags.frameBalanceFlag wraps it,
 * and FrameBalanceTargetProvider reads it.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class DoFrameBalanceV2Fetcher extends _0mlQ implements Function0<Object> {

    public DoFrameBalanceV2Fetcher() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj;
        try {
            obj = SettingsProvider.getPrimaryProvider().getConfigValue(31744, 0, "system_launch_do_frame_balance_experiment_v2", true);
            Result2.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            Result2.constructor_impl(obj);
        }
        // A lookup that throws becomes 0, which internal builds later replace with a target of 30.
        return Result2.exceptionOrNull_impl(obj) != null ? Integer.valueOf(0) : obj;
    }
}
