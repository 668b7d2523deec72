/*
 * Request snapshot built from a MutableRequestBuilder, copying room id, extras, source and the
 * notify, flag and shouldUpdate booleans alongside the base user id; left non-final for
 * ExtendedFollowRequest.
 */
package app.ui;

import java.util.HashMap;

public class MutableFollowRequest extends BaseFollowRequest {
    public final HashMap<String, String> extras;

    public final long roomId;

    public final boolean shouldUpdate;

    public final boolean flag;

    public final boolean notify;

    public final FollowSource source;

    public MutableFollowRequest(MutableRequestBuilder builder) {
        super(builder);
        this.roomId = builder.roomId;
        this.extras = builder.extras;
        this.source = builder.source;
        this.notify = builder.notify;
        this.flag = builder.flag;
        this.shouldUpdate = builder.shouldUpdate;
    }
}
