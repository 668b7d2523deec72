/*
 * Kotlin property reference to favAddedCount on AddStickerToFavVMState; get casts its argument to
 * that state and returns the count boxed as an Integer, so any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FavAddedCountGetter extends PropertyReference1Impl {

    public static final FavAddedCountGetter INSTANCE;

    public FavAddedCountGetter() {
        super(AddStickerToFavVMState.class, "favAddedCount", "getFavAddedCount()I", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((AddStickerToFavVMState) o).favAddedCount;
    }

    static {
        INSTANCE = new FavAddedCountGetter();
    }
}
