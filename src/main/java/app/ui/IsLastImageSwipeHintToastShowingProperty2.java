/*
 * Second singleton reference to the same isLastImageSwipeHintToastShowing flag, behaving exactly
 * like the first; get requires a PhotoState argument, else ClassCastException.
 */
package app.ui;

public final class IsLastImageSwipeHintToastShowingProperty2 extends PropertyGetterReference {
    public static final IsLastImageSwipeHintToastShowingProperty2 INSTANCE = new IsLastImageSwipeHintToastShowingProperty2();

    public IsLastImageSwipeHintToastShowingProperty2() {
        super(PhotoState.class, "isLastImageSwipeHintToastShowing", "isLastImageSwipeHintToastShowing()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isLastImageSwipeHintToastShowing;
    }
}
