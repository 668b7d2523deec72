/*
 * Shared property-reference object for ChatRoomCameraState.displayStatus; get casts its argument
 * and returns the field directly, failing on arguments of any other type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DisplayStatusRef extends PropertyReference1Impl {
    public static final DisplayStatusRef INSTANCE = new DisplayStatusRef();

    public DisplayStatusRef() {
        super(ChatRoomCameraState.class, "displayStatus", "getDisplayStatus()Lcom/ss/android/ugc/aweme/im/common/constant/FeatureStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatRoomCameraState) obj).displayStatus;
    }
}
