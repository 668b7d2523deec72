/*
 * Property reference to the followStatus of an AnchorEventBus, passed around through its single
 * static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusPropertyA extends PropertyReference1Impl {
    public static final FollowStatusPropertyA INSTANCE = new FollowStatusPropertyA();

    public FollowStatusPropertyA() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver of any other type throws ClassCastException.
        return ((AnchorEventBus) obj).followStatus;
    }
}
