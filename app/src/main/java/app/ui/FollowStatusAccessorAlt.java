/*
 * Second Kotlin property reference to AnchorEventBus.followStatus, built the same way. get casts
 * the argument and returns its followStatusEvent field, and the static instance is shared.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusAccessorAlt extends PropertyReference1Impl {
    public static final FollowStatusAccessorAlt instance = new FollowStatusAccessorAlt();

    public FollowStatusAccessorAlt() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object anchorEventBus) {
        return ((AnchorEventBus) anchorEventBus).followStatusEvent;
    }
}
