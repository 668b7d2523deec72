/*
 * Kotlin property reference whose get reads the followStatus field of the AnchorEventBus passed
 * in.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusProperty extends PropertyReference1Impl {
    public static final FollowStatusProperty instance = new FollowStatusProperty();

    public FollowStatusProperty() {
        // Registers the owner class, the property name and the JVM getter signature used for
        // reflection.
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AnchorEventBus) obj).followStatus;
    }
}
