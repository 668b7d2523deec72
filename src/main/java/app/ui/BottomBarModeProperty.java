/*
 * Singleton property reference whose get reads the bottomBarMode field of a
 * Photo2StickerBottomBarViewStates. An argument of any other type fails the cast with
 * ClassCastException.
 */
package app.ui;

public final class BottomBarModeProperty extends PropertyReference1Impl {
    public static final BottomBarModeProperty INSTANCE = new BottomBarModeProperty();

    public BottomBarModeProperty() {
        super(Photo2StickerBottomBarViewStates.class, "bottomBarMode", "getBottomBarMode()Lcom/ss/android/ugc/aweme/shortvideo/photo2sticker/bottombar/BottomBarMode;", 0);
    }

    @Override
    public final Object get(Object p1) {
        return ((Photo2StickerBottomBarViewStates) p1).bottomBarMode;
    }
}
