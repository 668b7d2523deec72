/*
 * Produces the frame-balance target from the raw setting. Internal builds treat 0 as 30, so their
 * interval becomes 30, while other builds keep 0 and stay disabled.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FrameBalanceTargetProvider extends _0mlQ implements Function0<Integer> {

    public FrameBalanceTargetProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        if (LogConfig.isInternalBuild() && ((Number) FrameBalanceFlags.frameBalanceFlag.getValue()).intValue() == 0) {
            return 30;
        }
        return ((Number) FrameBalanceFlags.frameBalanceFlag.getValue()).intValue();
    }
}
