/*
 * Maps the target to an interval: 20, 25 and 30 pass through unchanged, and anything else, such as
 * 0 or 60, becomes 0, which turns frame balance off.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FrameBalanceIntervalProvider extends _0mlQ implements Function0<Long> {

    public FrameBalanceIntervalProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        int target = ((Number) FrameBalanceFlags.frameBalanceTarget.getValue()).intValue();
        return Long.valueOf(target == 20 ? 20L : target == 25 ? 25L : target == 30 ? 30L : 0L);
    }
}
