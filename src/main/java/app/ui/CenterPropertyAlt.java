/*
 * Matches CenterProperty line for line: same owner class, name and getter signature, and get
 * returns the center field of the CameraViewVisibilityState passed in.
 */
package app.ui;

public final class CenterPropertyAlt extends DelegatePropertyRef {
    public static final CenterPropertyAlt INSTANCE = new CenterPropertyAlt();

    public CenterPropertyAlt() {
        super(CameraViewVisibilityState.class, "center", "getCenter()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraViewVisibilityState) obj).center;
    }
}
