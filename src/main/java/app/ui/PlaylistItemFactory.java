/*
 * Singleton function that ignores its input and returns a new PaidCollectionStateImpl on every
 * call.
 */
package app.ui;

import java.util.function.Function;

public final class PlaylistItemFactory<T, R> implements Function {
    public static final PlaylistItemFactory INSTANCE = new PlaylistItemFactory<>();

    @Override
    public final Object apply(Object obj) {
        return new PaidCollectionStateImpl();
    }
}
