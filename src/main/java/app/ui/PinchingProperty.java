/*
 * Singleton property reference whose get casts its argument to PhotoState and returns its
 * isPinching value.
 */
package app.ui;

import X._18oh;

public final class PinchingProperty extends _18oh {
    public static final PinchingProperty INSTANCE = new PinchingProperty();

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).isPinching;
    }

    public PinchingProperty() {
        super(PhotoState.class, "isPinching", "isPinching()Z", 0);
    }
}
