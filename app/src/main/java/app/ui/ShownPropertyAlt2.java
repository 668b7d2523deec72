/*
 * Another reference to the shown field of VideoMixEditingMaterialStates, built with the same
 * arguments as ShownProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownPropertyAlt2 extends PropertyReference1Impl {
    public static final ShownPropertyAlt2 INSTANCE = new ShownPropertyAlt2();

    public ShownPropertyAlt2() {
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    /**
     * Returns the field's current value; a wrong receiver type throws ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).shown;
    }
}
