/*
 * Reads PhotoState.isSlidingPageControl through a property reference. get throws
 * ClassCastException unless it is given a PhotoState, and otherwise returns the flag.
 */
package app.ui;

public final class IsSlidingPageControlPropertyAlt extends PropertyReferenceBase {
    public static final IsSlidingPageControlPropertyAlt INSTANCE = new IsSlidingPageControlPropertyAlt();

    public IsSlidingPageControlPropertyAlt() {
        super(PhotoState.class, "isSlidingPageControl", "isSlidingPageControl()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isSlidingPageControl;
    }
}
