/*
 * Snapshot of a FollowRequestBuilder: the constructor copies user id (through the base), follow
 * status, activity, room id, extras, source and the enabled flag. Later reassignments of builder
 * fields do not reach the request, but the extras map is shared by reference, not copied.
 */
package app.ui;

import android.app.Activity;

import java.util.HashMap;

public final class FollowRequest extends BaseFollowRequest {
    public final int followStatus;

    public final long roomId;

    public final boolean enabled;

    public final FollowSource source;

    public final HashMap<String, String> extras;

    public final Activity activity;

    public FollowRequest(FollowRequestBuilder builder) {
        super(builder);
        this.followStatus = builder.followStatus;
        this.activity = builder.activity;
        this.roomId = builder.roomId;
        this.extras = builder.extras;
        this.source = builder.source;
        this.enabled = builder.enabled;
    }
}
