/*
 * Property reference whose get returns payloadSelectedItemIndex from a
 * VideoMixEditingMaterialStates instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PayloadSelectedItemIndexProperty extends PropertyReference1Impl {
    public static final PayloadSelectedItemIndexProperty INSTANCE = new PayloadSelectedItemIndexProperty();

    public PayloadSelectedItemIndexProperty() {
        // The descriptor declares a boxed Integer result.
        super(VideoMixEditingMaterialStates.class, "payloadSelectedItemIndex", "getPayloadSelectedItemIndex()Ljava/lang/Integer;", 0);
    }

    /**
     * Reads the field directly; a non-matching receiver throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).payloadSelectedItemIndex;
    }
}
