/*
 * Singleton getter reference for PhotoState's isLastImageSwipeHintToastShowing flag, registered by
 * name and getter signature; get casts to PhotoState and returns the flag.
 */
package app.ui;

public final class IsLastImageSwipeHintToastShowingProperty extends PropertyGetterReference {
    public static final IsLastImageSwipeHintToastShowingProperty INSTANCE = new IsLastImageSwipeHintToastShowingProperty();

    public IsLastImageSwipeHintToastShowingProperty() {
        super(PhotoState.class, "isLastImageSwipeHintToastShowing", "isLastImageSwipeHintToastShowing()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isLastImageSwipeHintToastShowing;
    }
}
