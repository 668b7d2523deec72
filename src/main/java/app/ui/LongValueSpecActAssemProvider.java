/*
 * Returns the number held by ColdBootIncentiveConfigHolder.specActAssemLazy converted to a Long.
 * For example, an Integer 7 comes back as Long 7.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LongValueSpecActAssemProvider extends LambdaBase implements Function0 {
    public LongValueSpecActAssemProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(((Number) ColdBootIncentiveConfigHolder.specActAssemLazy.getValue()).longValue());
    }
}
