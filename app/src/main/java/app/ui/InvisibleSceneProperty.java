/*
 * Property reference that returns the invisibleScene field of VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class InvisibleSceneProperty extends PropertyReference1Impl {
    public static final InvisibleSceneProperty INSTANCE = new InvisibleSceneProperty();

    public InvisibleSceneProperty() {
        // The descriptor types the getter as kotlin.Unit, so the only values it can hold are
        // Unit.INSTANCE and null.
        super(VideoMixEditingMaterialStates.class, "invisibleScene", "getInvisibleScene()Lkotlin/Unit;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).invisibleScene;
    }
}
