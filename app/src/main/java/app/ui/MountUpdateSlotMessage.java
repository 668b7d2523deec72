/*
 * Kotlin Function0 returning a constant string that marks the start of the
 * update_mount_slot_component_action dispatch from the data store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MountUpdateSlotMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new MountUpdateSlotMessage();
    }

    public MountUpdateSlotMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data store dispatch update_mount_slot_component_action start.";
    }
}
