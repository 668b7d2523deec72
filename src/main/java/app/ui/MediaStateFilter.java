/*
 * Predicate passing only PreparingState objects; every other value, null included, fails.
 */
package app.ui;

public final class MediaStateFilter<T> implements Predicate2 {
    public static final MediaStateFilter INSTANCE = new MediaStateFilter();

    public MediaStateFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return obj instanceof PreparingState;
    }
}
