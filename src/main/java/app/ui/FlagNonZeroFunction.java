/*
 * Predicate that reports whether the shop entry flag value is anything but 0; for example, 2 gives
 * true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagNonZeroFunction extends AbstractLambda implements Function0 {
    public FlagNonZeroFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) ShopEntryFlag.valueHolder.getValue()).intValue() != 0;
    }
}
