/*
 * Maps a Long n to 10 - (n + 1), so 0 becomes 9 and 9 becomes 0.
 */
package app.ui;

public final class CountdownMapper<T, R> implements Mapper {

    @Override
    public final Object apply(Object t) {
        return 10L - ((Long) t + 1L);
    }
}
