/*
 * A singleton Kotlin property reference to FeedRightBottomEntranceState.containerVisible,
 * described by the getter signature getContainerVisible()Z.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContainerVisibleProperty extends PropertyReference1Impl {
    public static final ContainerVisibleProperty INSTANCE = new ContainerVisibleProperty();

    public ContainerVisibleProperty() {
        super(FeedRightBottomEntranceState.class, "containerVisible", "getContainerVisible()Z", 0);
    }

    /**
     * Reads the field directly and returns it boxed. The cast throws ClassCastException for any
     * other receiver type.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).containerVisible;
    }
}
