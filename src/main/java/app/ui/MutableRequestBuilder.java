/*
 * Abstract self-typed builder for MutableFollowRequest. build() and setRoomId both invoke the
 * onChanged hook, and toRequest in subclasses turns the stored fields into a request. source
 * starts as Default.
 */
package app.ui;

import java.util.HashMap;

public abstract class MutableRequestBuilder<T extends MutableRequestBuilder<T>> extends BaseRequestBuilder {
    public long roomId;

    public boolean notify;

    public FollowSource source = FollowSource.Default;

    public boolean flag;

    public HashMap<String, String> extras;

    public boolean shouldUpdate;

    public abstract MutableFollowRequest toRequest();

    @Override
    public BaseRequestBuilder build() {
        onChanged();
        return this;
    }

    public abstract T onChanged();

    public final T setRoomId(long roomId) {
        this.roomId = roomId;
        onChanged();
        return (T) this;
    }
}
