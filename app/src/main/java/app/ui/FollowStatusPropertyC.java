/*
 * Third identical property reference to AnchorEventBus.followStatus, with get reading the field
 * straight from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusPropertyC extends PropertyReference1Impl {
    public static final FollowStatusPropertyC INSTANCE = new FollowStatusPropertyC();

    public FollowStatusPropertyC() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object eventBus) {
        // The cast fails for a receiver that is not an AnchorEventBus.
        return ((AnchorEventBus) eventBus).followStatus;
    }
}
