/*
 * Provides one shared property reference that reads networkEvent from a ResponseState through
 * getNetworkEvent; get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class NetworkEventAccessor extends PropertyReference {
    public static final NetworkEventAccessor INSTANCE = new NetworkEventAccessor();

    public NetworkEventAccessor() {
        super(ResponseState.class, "networkEvent", "getNetworkEvent()Lcom/ss/android/ugc/aweme/live/notification/NotificationLiveEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ResponseState) obj).getNetworkEvent();
    }
}
