/*
 * Decides for each failure whether to retry. Given a pair of a throwable and an attempt count, it
 * returns a delay timer when the filter accepts the error and the count is below maxRetry.
 * Otherwise it returns an error carrying the same throwable.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RetryDelayFunction<T, R> implements ResultMapper4 {
    public final int maxRetry;
    public final long delayMillis;
    public final Function1<Throwable, Boolean> errorFilter;

    public RetryDelayFunction(int maxRetry, long delayMillis, Function1<? super Throwable, Boolean> errorFilter) {
        this.errorFilter = (Function1<Throwable, Boolean>) errorFilter;
        this.maxRetry = maxRetry;
        this.delayMillis = delayMillis;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object upstream) {
        Pair<Throwable, Integer> values = (Pair<Throwable, Integer>) upstream;
        Throwable throwable = values.getFirst();
        Integer count = values.getSecond();
        // With maxRetry 3, count 2 retries after delayMillis, while count 3 fails even if the
        // filter accepts the error.
        boolean shouldRetry = errorFilter.invoke(throwable).booleanValue() && count.intValue() < maxRetry;
        if (shouldRetry) {
            return Observable4.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable4.error(throwable);
    }
}
