/*
 * Predicate that increments RetryState.retryCount on every test and always returns true, whatever
 * it is given.
 */
package app.ui;

public final class RetryCountPredicate<T> implements ValuePredicate {
    public static final RetryCountPredicate INSTANCE = new RetryCountPredicate();

    @Override
    public final boolean test(Object throwable) {
        RetryState.retryCount++;
        return true;
    }
}
