/*
 * Property accessor for FriendsV3EventState's followStatusChangeEvent field, shared through
 * INSTANCE; get casts its receiver, so a receiver of any other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class FollowStatusChangeEventProperty extends _18oh {

    public static final FollowStatusChangeEventProperty INSTANCE = new FollowStatusChangeEventProperty();

    public FollowStatusChangeEventProperty() {
        super(FriendsV3EventState.class, "followStatusChangeEvent", "getFollowStatusChangeEvent()Lcom/ss/android/ugc/aweme/profile/model/FollowStatus;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((FriendsV3EventState) receiver).followStatusChangeEvent;
    }
}
