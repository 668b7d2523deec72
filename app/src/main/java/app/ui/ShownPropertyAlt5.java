/*
 * Property reference to the shown field of VideoMixEditingMaterialStates, matching the other Shown
 * references.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownPropertyAlt5 extends PropertyReference1Impl {
    public static final ShownPropertyAlt5 INSTANCE = new ShownPropertyAlt5();

    public ShownPropertyAlt5() {
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    /**
     * Reads the field directly from the cast receiver.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).shown;
    }
}
