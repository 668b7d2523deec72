/*
 * Property reference to AnchorEventBus.followStatus, built the same way as FollowStatusPropertyA
 * and shared as one static instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusPropertyB extends PropertyReference1Impl {
    public static final FollowStatusPropertyB INSTANCE = new FollowStatusPropertyB();

    public FollowStatusPropertyB() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field as it is, null included.
        return ((AnchorEventBus) obj).followStatus;
    }
}
