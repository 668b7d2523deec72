/*
 * Maps a follow response to a FollowPair carrying the stored user id and source. followType values
 * 1 and 2 become the same follow status, any other value gives status 0, and followType itself is
 * always copied unchanged. Example: followType 5 yields followStatus 0 with followType 5.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.userservice.FollowResult;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class FollowResultMapper implements ResultMapper4 {
    public final long userId;
    public final FollowSource source;

    public FollowResultMapper(long userId, FollowSource followSource) {
        this.userId = userId;
        this.source = followSource;
    }

    @Override
    public final Object apply(Object obj) {
        long userId = this.userId;
        FollowSource followSource = this.source;
        // The input must be a BaseResponse whose data is a FollowResult: another type throws
        // ClassCastException, and a null input or null data throws NullPointerException.
        int followType = ((FollowResult) ((BaseResponse) obj).data).followType;

        FollowPair followPair;
        if (followType == 1) {
            followPair = new FollowPair();
            followPair.followStatus = 1;
        } else {
            if (followType == 2) {
                followPair = new FollowPair();
                followPair.followStatus = 2;
            } else {
                followPair = new FollowPair();
                followPair.followStatus = 0;
            }
        }

        followPair.followType = followType;
        followPair.userId = userId;
        followPair.source = followSource;
        return followPair;
    }
}
