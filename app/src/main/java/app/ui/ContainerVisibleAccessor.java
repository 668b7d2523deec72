/*
 * Wraps the containerVisible field of FeedRightBottomEntranceState in a shared Kotlin property
 * reference, so code that expects a KProperty1 can read it.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContainerVisibleAccessor extends PropertyReference1Impl {
    public static final ContainerVisibleAccessor INSTANCE = new ContainerVisibleAccessor();

    public ContainerVisibleAccessor() {
        super(FeedRightBottomEntranceState.class, "containerVisible", "getContainerVisible()Z", 0);
    }

    /**
     * Boxes the boolean field as a Boolean. Any other receiver type throws ClassCastException at
     * the cast.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).containerVisible;
    }
}
