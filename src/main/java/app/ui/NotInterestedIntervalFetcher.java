/*
 * Returns the not-interested interval as an int by unboxing the holder's lazy interval value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NotInterestedIntervalFetcher extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        Object value = FypLemon8BigCardFrequencyHolder.notInterestedIntervalLazy.getValue();
        return ((Number) value).intValue();
    }

    public NotInterestedIntervalFetcher() {
        super(0);
    }
}
