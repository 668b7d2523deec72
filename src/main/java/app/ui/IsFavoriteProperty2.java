/*
 * Accessor for isFavorite on SeriesDetailState. get casts its argument and returns the field,
 * boxed as an Object.
 */
package app.ui;

import X._18oh;

public final class IsFavoriteProperty2 extends _18oh {
    public static final IsFavoriteProperty2 INSTANCE = new IsFavoriteProperty2();

    public IsFavoriteProperty2() {
        super(SeriesDetailState.class, "isFavorite", "isFavorite()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).isFavorite;
    }
}
