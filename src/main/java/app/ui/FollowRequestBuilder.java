/*
 * Self-typed builder for FollowRequest; setRoomId and setFollowStatus store the value, call the
 * subclass's prepare() hook and return the builder cast to T. source starts as Default and the
 * other fields at Java defaults (0, false, null) until set.
 */
package app.ui;

import android.app.Activity;

import java.util.HashMap;

public abstract class FollowRequestBuilder<T extends FollowRequestBuilder<T>> extends BaseRequestBuilder<T> {
    public int followStatus;

    public long roomId;

    public boolean enabled;

    public FollowSource source = FollowSource.Default;

    public HashMap<String, String> extras;

    public Activity activity;

    public final T setRoomId(long roomId) {
        this.roomId = roomId;
        prepare();
        return (T) this;
    }

    public final T setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
        prepare();
        return (T) this;
    }

    public abstract T prepare();
}
