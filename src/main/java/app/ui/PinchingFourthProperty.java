/*
 * Property reference that returns the isPinching field of a PhotoState, shared through its single
 * INSTANCE.
 */
package app.ui;

import X._18oh;

public final class PinchingFourthProperty extends _18oh {
    public static final PinchingFourthProperty INSTANCE = new PinchingFourthProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingFourthProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
