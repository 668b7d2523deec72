/*
 * Returns the number held by ColdBootIncentiveConfigHolder.mfugAssemLazy converted to a Long. For
 * example, an Integer 7 comes back as Long 7.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LongValueMfugAssemProvider extends LambdaBase implements Function0 {
    public LongValueMfugAssemProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(((Number) ColdBootIncentiveConfigHolder.mfugAssemLazy.getValue()).longValue());
    }
}
