/*
 * Kotlin property reference to an FcpStandardizeState's occupiedSlotComponents list; get casts its
 * argument to that state type and reads the list through the getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OccupiedSlotsProperty extends PropertyReference1Impl {

    public static final OccupiedSlotsProperty INSTANCE = new OccupiedSlotsProperty();

    public OccupiedSlotsProperty() {
        super(FcpStandardizeState.class, "occupiedSlotComponents", "getOccupiedSlotComponents()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FcpStandardizeState)obj).getOccupiedSlotComponents();
    }
}
