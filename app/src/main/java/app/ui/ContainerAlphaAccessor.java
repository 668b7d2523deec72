/*
 * Wraps the containerAlpha field of FeedRightBottomEntranceState in a shared Kotlin property
 * reference, so code that expects a KProperty1 can read it.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContainerAlphaAccessor extends PropertyReference1Impl {
    public static final ContainerAlphaAccessor INSTANCE = new ContainerAlphaAccessor();

    public ContainerAlphaAccessor() {
        super(FeedRightBottomEntranceState.class, "containerAlpha", "getContainerAlpha()F", 0);
    }

    /**
     * Boxes the float field as a Float. Any receiver that is not a FeedRightBottomEntranceState
     * fails with ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((FeedRightBottomEntranceState) o).containerAlpha;
    }
}
