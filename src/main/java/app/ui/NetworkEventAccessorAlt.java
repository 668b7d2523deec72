/*
 * Provides a second singleton property reference, built the same way, that reads networkEvent from
 * a ResponseState through getNetworkEvent; passing any other type to get throws
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class NetworkEventAccessorAlt extends PropertyReference {
    public static final NetworkEventAccessorAlt INSTANCE = new NetworkEventAccessorAlt();

    public NetworkEventAccessorAlt() {
        super(ResponseState.class, "networkEvent", "getNetworkEvent()Lcom/ss/android/ugc/aweme/live/notification/NotificationLiveEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ResponseState) obj).getNetworkEvent();
    }
}
