/*
 * Property reference that reads the displayStatus field of a ChatRoomCameraState; get casts its
 * argument, so passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DisplayStatusAltRef extends PropertyReference1Impl {
    public static final DisplayStatusAltRef INSTANCE = new DisplayStatusAltRef();

    public DisplayStatusAltRef() {
        super(ChatRoomCameraState.class, "displayStatus", "getDisplayStatus()Lcom/ss/android/ugc/aweme/im/common/constant/FeatureStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatRoomCameraState) obj).displayStatus;
    }
}
