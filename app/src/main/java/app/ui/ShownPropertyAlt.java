/*
 * Reference to the shown field with the same owner, name and descriptor as ShownProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownPropertyAlt extends PropertyReference1Impl {
    public static final ShownPropertyAlt INSTANCE = new ShownPropertyAlt();

    public ShownPropertyAlt() {
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    /**
     * Casts the argument to VideoMixEditingMaterialStates and returns its shown field; other types
     * throw ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).shown;
    }
}
