/*
 * Property reference to SingleTitleBarCenterState.activityStatusTextWithType, shared as INSTANCE;
 * get reads the field straight from the cast receiver instead of calling the getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ActivityStatusTextProperty extends PropertyReference1Impl {
    public static final ActivityStatusTextProperty INSTANCE = new ActivityStatusTextProperty();

    public ActivityStatusTextProperty() {
        super(SingleTitleBarCenterState.class, "activityStatusTextWithType", "getActivityStatusTextWithType()Lcom/ss/android/ugc/aweme/im/activestatus/api/model/ActivityStatusTextWithType;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails this cast with ClassCastException.
        return ((SingleTitleBarCenterState) receiver).activityStatusTextWithType;
    }
}
