/*
 * Property reference that reads the showScene field of VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowSceneProperty extends PropertyReference1Impl {
    public static final ShowSceneProperty INSTANCE = new ShowSceneProperty();

    public ShowSceneProperty() {
        // The descriptor declares a boxed Boolean getter result.
        super(VideoMixEditingMaterialStates.class, "showScene", "getShowScene()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns the field value as an Object.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).showScene;
    }
}
