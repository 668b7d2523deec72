/*
 * Property reference whose get returns the shown field of a VideoMixEditingMaterialStates
 * instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownPropertyAlt3 extends PropertyReference1Impl {
    public static final ShownPropertyAlt3 INSTANCE = new ShownPropertyAlt3();

    public ShownPropertyAlt3() {
        // Flags are 0, and the descriptor names a boxed Boolean getter.
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).shown;
    }
}
