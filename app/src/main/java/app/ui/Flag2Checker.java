/*
 * Returns true when bit 2 of the deferred FLAGS value is set; reading FLAGS forces its first load.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class Flag2Checker extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // For example, 5 (binary 101) gives 5 & 2 = 0 and returns false, while 6 gives 2 and
        // returns true.
        if ((((Number) FlagsBitsHolder.FLAGS.getValue()).intValue() & 2) == 2) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public Flag2Checker() {
        super(0);
    }
}
