/*
 * Property reference to SingleTitleBarCenterState.activityStatusViewData, shared as INSTANCE; get
 * reads the field straight from the cast receiver instead of calling the getter named in the
 * signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ActivityStatusProperty extends PropertyReference1Impl {
    public static final ActivityStatusProperty INSTANCE = new ActivityStatusProperty();

    public ActivityStatusProperty() {
        super(SingleTitleBarCenterState.class, "activityStatusViewData", "getActivityStatusViewData()Lcom/ss/android/ugc/aweme/im/activestatus/api/model/ActivityStatusViewData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SingleTitleBarCenterState) receiver).activityStatusViewData;
    }
}
