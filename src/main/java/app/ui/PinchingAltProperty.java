/*
 * Property reference that returns the isPinching field of a PhotoState, shared through its single
 * INSTANCE.
 */
package app.ui;

import X._18oh;

public final class PinchingAltProperty extends _18oh {
    public static final PinchingAltProperty INSTANCE = new PinchingAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingAltProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
