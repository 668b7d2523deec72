/*
 * Kotlin property reference that gives read access to the bottomMarginForScene field of
 * VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BottomMarginForSceneProperty extends PropertyReference1Impl {
    public static final BottomMarginForSceneProperty INSTANCE = new BottomMarginForSceneProperty();

    public BottomMarginForSceneProperty() {
        // The name and getter descriptor must match the Kotlin property; the descriptor declares a
        // boxed Integer return.
        super(VideoMixEditingMaterialStates.class, "bottomMarginForScene", "getBottomMarginForScene()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).bottomMarginForScene;
    }
}
