/*
 * Kotlin reference that reads the resetItemList field, typed by its descriptor as a UIEvent, from
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetItemListProperty extends PropertyReference1Impl {
    public static final ResetItemListProperty INSTANCE = new ResetItemListProperty();

    public ResetItemListProperty() {
        super(VideoMixEditingMaterialStates.class, "resetItemList", "getResetItemList()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * Casts the receiver first, so a wrong type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).resetItemList;
    }
}
