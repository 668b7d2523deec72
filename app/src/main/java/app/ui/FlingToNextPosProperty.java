/*
 * Property reference whose get reads flingToNextPos, a field the descriptor types as a UIEvent,
 * from VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FlingToNextPosProperty extends PropertyReference1Impl {
    public static final FlingToNextPosProperty INSTANCE = new FlingToNextPosProperty();

    public FlingToNextPosProperty() {
        super(VideoMixEditingMaterialStates.class, "flingToNextPos", "getFlingToNextPos()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * The cast fails with ClassCastException for any other receiver type.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).flingToNextPos;
    }
}
