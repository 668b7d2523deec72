/*
 * Singleton property reference whose get casts its argument to PhotoState and returns that state's
 * isPinching value.
 */
package app.ui;

import X._18oh;

public final class PinchingFifthProperty extends _18oh {
    public static final PinchingFifthProperty INSTANCE = new PinchingFifthProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingFifthProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
