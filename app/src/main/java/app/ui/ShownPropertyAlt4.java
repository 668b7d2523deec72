/*
 * Kotlin reference that reads shown from VideoMixEditingMaterialStates through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShownPropertyAlt4 extends PropertyReference1Impl {
    public static final ShownPropertyAlt4 INSTANCE = new ShownPropertyAlt4();

    public ShownPropertyAlt4() {
        super(VideoMixEditingMaterialStates.class, "shown", "getShown()Ljava/lang/Boolean;", 0);
    }

    /**
     * The cast throws ClassCastException before the read if the type is wrong.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).shown;
    }
}
