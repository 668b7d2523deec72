/*
 * Another singleton reference to PhotoState's isSlidingPageControl flag, identical in name and
 * signature; get casts to PhotoState and returns it.
 */
package app.ui;

public final class IsSlidingPageControlProperty2 extends PropertyGetterReference {
    public static final IsSlidingPageControlProperty2 INSTANCE = new IsSlidingPageControlProperty2();

    public IsSlidingPageControlProperty2() {
        super(PhotoState.class, "isSlidingPageControl", "isSlidingPageControl()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isSlidingPageControl;
    }
}
