/*
 * Kotlin property reference singleton that reads the boolean isVertical from a
 * FollowPromptPageState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsVerticalAccessor extends PropertyReference1Impl {
    public static final IsVerticalAccessor INSTANCE = new IsVerticalAccessor();

    public IsVerticalAccessor() {
        super(FollowPromptPageState.class, "isVertical", "isVertical()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean comes back boxed, and a receiver of another type throws ClassCastException.
        return ((FollowPromptPageState) receiver).isVertical();
    }
}
