/*
 * Returns true when bit 1 of the deferred FLAGS value is set; reading FLAGS forces its first load.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class Flag1Checker extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Masking keeps only the lowest bit, so a value of 5 (binary 101) gives 5 & 1 = 1 and
        // returns true.
        if ((((Number) FlagsBitsHolder.FLAGS.getValue()).intValue() & 1) == 1) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public Flag1Checker() {
        super(0);
    }
}
