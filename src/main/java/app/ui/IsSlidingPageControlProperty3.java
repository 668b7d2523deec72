/*
 * Property reference to PhotoState.isSlidingPageControl. Its shared INSTANCE's get casts the
 * argument to PhotoState and returns the boolean flag as an Object.
 */
package app.ui;

public final class IsSlidingPageControlProperty3 extends PropertyReferenceBase {
    public static final IsSlidingPageControlProperty3 INSTANCE = new IsSlidingPageControlProperty3();

    public IsSlidingPageControlProperty3() {
        super(PhotoState.class, "isSlidingPageControl", "isSlidingPageControl()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isSlidingPageControl;
    }
}
