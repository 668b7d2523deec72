/*
 * Property reference that returns the isPinching field of a PhotoState, shared through its single
 * INSTANCE.
 */
package app.ui;

import X._18oh;

public final class PinchingSecondProperty extends _18oh {
    public static final PinchingSecondProperty INSTANCE = new PinchingSecondProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingSecondProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
