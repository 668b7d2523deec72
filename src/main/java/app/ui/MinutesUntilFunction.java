/*
 * Computes the minutes part of the time left until a target millisecond timestamp and returns it
 * formatted by NumberPadUtil. The list items are the target, a round-up flag and a padding
 * argument.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class MinutesUntilFunction implements TrackedFunction {
    @Override
    public final Object handle(FunctionContext functionContext, List<?> list) {
        if (list != null && !list.isEmpty()) {

            long targetTime = ValueParser2.toLongOrDefault(0L, ListProtector.get(list, 0));
            boolean z = ValueParser2.isTruthy(ListUtils10.getAt(1, list));
            int defaultPadding = ValueParser2.toIntOrDefault(2, ListUtils10.getAt(2, list));
            Object variable = functionContext != null ? functionContext.getVariable("myna_server_time") : null;
            // "myna_server_time" is given in seconds
            long currentTimeMillis = System.currentTimeMillis() - (ValueParser2.toLongOrDefault(0L, variable) * 1000);
            long j = 60000;
            long j2 = targetTime - currentTimeMillis;
            // A past or present target yields 0 rather than a negative count.
            if (j2 <= 0) {
                return NumberPadUtil.formatPadded(defaultPadding, 0L);
            }
            // This takes the minutes within the current hour. With 125000 ms left, 125000 %
            // 3600000 / 60000 = 2, and the round-up flag makes it 3 because 5000 ms remain. With
            // 3599999 ms left, rounding up gives 60.
            long minutesLeft = (j2 % 3600000L)/j;
            if (z && j2 % j > 0) {
                minutesLeft++;
            }
            return NumberPadUtil.formatPadded(defaultPadding, minutesLeft);
        }
        // A null or empty argument list gives 0 with padding argument 2.
        return NumberPadUtil.formatPadded(2, 0L);
    }
}
