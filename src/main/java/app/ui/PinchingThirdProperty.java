/*
 * Singleton property reference whose get casts its argument to PhotoState and returns that state's
 * isPinching value.
 */
package app.ui;

import X._18oh;

public final class PinchingThirdProperty extends _18oh {
    public static final PinchingThirdProperty INSTANCE = new PinchingThirdProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingThirdProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
