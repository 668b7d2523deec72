/*
 * Lazily evaluated predicate that is true only when the shop entry flag value equals 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EqualsTwoFunction extends AbstractLambda implements Function0 {
    public EqualsTwoFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 2 == ((Number) ShopEntryFlag.valueHolder.getValue()).intValue();
    }
}
