/*
 * Maps a number to 20 minus its long value; for example 5 gives 15 and 25 gives -5.
 */
package app.ui;

public final class ReverseLimitMapper<T, R> implements Mapper {
    public static final ReverseLimitMapper INSTANCE = new ReverseLimitMapper<Long, Long>();

    @Override
    public final Object apply(Object obj) {
        return 20L - ((Number) obj).longValue();
    }
}
