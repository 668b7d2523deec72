/*
 * A property reference whose get casts its argument to CameraViewVisibilityState and returns that
 * object's center field, boxed as Object.
 */
package app.ui;

public final class CenterProperty extends DelegatePropertyRef {
    public static final CenterProperty INSTANCE = new CenterProperty();

    public CenterProperty() {
        super(CameraViewVisibilityState.class, "center", "getCenter()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any argument of another type fails the cast with ClassCastException.
        return ((CameraViewVisibilityState) obj).center;
    }
}
