/*
 * Declares an HTTP GET call returning FollowingItemList, with user_id, sec_user_id, count, offset
 * and source_type as query parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowingItemList;

public interface FollowingListApi {
    public static final FollowingListApiHolder INSTANCE = FollowingListApiHolder.INSTANCE;

    @HttpGet(value="/aweme/v1/user/following/list/")
    public Observable4<FollowingItemList> fetchFollowing(@HttpQuery(value="user_id") String str, @HttpQuery(value="sec_user_id") String str2, @HttpQuery(value="count") int i, @HttpQuery(value="offset") int i2, @HttpQuery(value="source_type") int i3);
}
