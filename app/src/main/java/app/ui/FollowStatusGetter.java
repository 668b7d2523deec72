/*
 * Property-reference singleton that reads followStatus from an AnchorEventBus. INSTANCE is built
 * once during class initialisation, and the Kotlin base class keeps the property name and getter
 * signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowStatusGetter extends PropertyReference1Impl {
    public static final FollowStatusGetter INSTANCE;

    static {
        INSTANCE = new FollowStatusGetter();
    }

    public FollowStatusGetter() {
        super(AnchorEventBus.class, "followStatus", "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AnchorEventBus) obj).followStatus;
    }
}
