/*
 * Kotlin property reference to ProfileState3.followRequestEvent: the constructor registers owner
 * class, name and getter descriptor; get casts the receiver to ProfileState3 and returns the field
 * directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FollowRequestEventProperty extends PropertyReference1Impl {

    public static final FollowRequestEventProperty INSTANCE = new FollowRequestEventProperty();

    public FollowRequestEventProperty() {
        super(ProfileState3.class, "followRequestEvent", "getFollowRequestEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((ProfileState3) state).followRequestEvent;
    }
}
