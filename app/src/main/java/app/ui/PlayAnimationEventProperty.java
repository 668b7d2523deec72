/*
 * Kotlin property reference declared as CellEvents.playAnimationEvent with its getter signature,
 * exposed as one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayAnimationEventProperty extends PropertyReference1Impl {
    public static final PlayAnimationEventProperty INSTANCE = new PlayAnimationEventProperty();

    public PlayAnimationEventProperty() {
        super(CellEvents.class, "playAnimationEvent", "getPlayAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Returns the receiver's LiveCenterDataManager field directly, without calling the
        // declared getter.
        return ((CellEvents) obj).LiveCenterDataManager;
    }
}
