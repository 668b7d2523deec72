/*
 * Same accessor as FollowStatusChangeEventProperty: identical constructor arguments, and get reads
 * followStatusChangeEvent from a FriendsV3EventState receiver, throwing ClassCastException for any
 * other type.
 */
package app.ui;

import X._18oh;

public final class FollowStatusChangeProperty extends _18oh {

    public static final FollowStatusChangeProperty INSTANCE = new FollowStatusChangeProperty();

    public FollowStatusChangeProperty() {
        super(FriendsV3EventState.class, "followStatusChangeEvent", "getFollowStatusChangeEvent()Lcom/ss/android/ugc/aweme/profile/model/FollowStatus;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FriendsV3EventState) receiver).followStatusChangeEvent;
    }
}
