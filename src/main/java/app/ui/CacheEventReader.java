/*
 * Single shared reference to ResponseState's cacheEvent property. It describes the property by
 * owner, name and getter signature, and reads it through get.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.notification.ResponseState;

public final class CacheEventReader extends PropertyReference3 {
    public static final CacheEventReader INSTANCE = new CacheEventReader();

    public CacheEventReader() {
        super(ResponseState.class, "cacheEvent", "getCacheEvent()Lcom/ss/android/ugc/aweme/live/notification/NotificationLiveEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ResponseState) obj).getCacheEvent();
    }
}
