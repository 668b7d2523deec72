/*
 * Kotlin property reference for the followStatus getter on AnchorEventBus. get casts its argument
 * and reads the followStatusEvent field directly, and callers share the one static instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusAccessor extends PropertyReference1Impl {
    public static final FollowStatusAccessor instance = new FollowStatusAccessor();

    public FollowStatusAccessor() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if given anything but an AnchorEventBus.
        return ((AnchorEventBus) obj).followStatusEvent;
    }
}
