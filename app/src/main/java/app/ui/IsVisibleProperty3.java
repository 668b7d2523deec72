/*
 * Property reference to FollowButtonFFPState.isVisible, kept as a single static instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsVisibleProperty3 extends PropertyReference1Impl {
    public static final IsVisibleProperty3 INSTANCE = new IsVisibleProperty3();

    public IsVisibleProperty3() {
        super(FollowButtonFFPState.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean field is autoboxed to a Boolean to fit the Object return.
        return ((FollowButtonFFPState) obj).isVisible;
    }
}
