/*
 * Turns an elapsed-seconds tick into the milliseconds left of durationMs; for example, tick 3 of
 * 10000 gives 7000.
 */
package app.ui;

public final class CountdownRemainingMapper<T, R> implements ResultMapper4 {
    public static final CountdownRemainingMapper INSTANCE = new CountdownRemainingMapper<>();

    @Override
    public final Object apply(Object t) {
        long elapsed = ((Number) t).longValue();
        return Long.valueOf(GiftCountdownManager.durationMs - elapsed * 1000);
    }
}
