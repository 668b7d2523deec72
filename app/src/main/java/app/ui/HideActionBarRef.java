/*
 * Kotlin property reference for SmartReplyChatRoomState's boolean hideActionBar, shared through
 * INSTANCE; get casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideActionBarRef extends PropertyReference1Impl {
    public static final HideActionBarRef INSTANCE = new HideActionBarRef();

    public HideActionBarRef() {
        super(SmartReplyChatRoomState.class, "hideActionBar", "getHideActionBar()Z", 0);
    }

    @Override
    public final Object get(Object o) {
        return ((SmartReplyChatRoomState) o).getHideActionBar();
    }
}
