/*
 * Kotlin reference whose get reads the shown field of VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownProperty extends PropertyReference1Impl {
    public static final ShownProperty INSTANCE = new ShownProperty();

    public ShownProperty() {
        // The name and descriptor identify the property's boxed Boolean getter.
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).shown;
    }
}
