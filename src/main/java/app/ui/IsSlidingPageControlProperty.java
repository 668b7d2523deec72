/*
 * Singleton getter reference for PhotoState's isSlidingPageControl flag; get casts the argument to
 * PhotoState and returns the flag.
 */
package app.ui;

public final class IsSlidingPageControlProperty extends PropertyGetterReference {
    public static final IsSlidingPageControlProperty INSTANCE = new IsSlidingPageControlProperty();

    public IsSlidingPageControlProperty() {
        super(PhotoState.class, "isSlidingPageControl", "isSlidingPageControl()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isSlidingPageControl;
    }
}
