/*
 * Returns true when bit 4 of the deferred FLAGS value is set; reading FLAGS forces its first load.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class Flag4Checker extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // For example, 5 (binary 101) gives 5 & 4 = 4 and returns true, while 3 gives 0 and
        // returns false.
        if ((((Number) FlagsBitsHolder.FLAGS.getValue()).intValue() & 4) == 4) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public Flag4Checker() {
        super(0);
    }
}
