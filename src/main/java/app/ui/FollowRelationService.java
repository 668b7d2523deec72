/*
 * Singleton that forwards follow relation requests to a client Retrofit creates from the same
 * interface. Each method passes its arguments unchanged, so the annotated paths and query names
 * here only repeat the interface's. The following page loader reaches the network through this
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.following.model.FollowerItemList;
import com.ss.android.ugc.aweme.profile.api.FollowRelationApi;
import com.ss.android.ugc.aweme.profile.model.FollowingItemList;

public final class FollowRelationService implements FollowRelationApi {
    /**
     * Creating the shared instance builds this client, so RetrofitHolder.retrofit must already be
     * set up when the class first loads.
     */
    public final FollowRelationApi api = RetrofitHolder.retrofit.create(FollowRelationApi.class);
    public static final FollowRelationService instance = new FollowRelationService();

    @Override
    @ApiGet("/aweme/v1/user/following/list/")
    public final Observable4<FollowingItemList> getFollowingList(@ApiQuery("user_id") String str, @ApiQuery("sec_user_id") String str2, @ApiQuery("max_time") long j, @ApiQuery("count") int i, @ApiQuery("offset") int i2, @ApiQuery("source_type") int i3, @ApiQuery("address_book_access") int i4, @ApiQuery("page_token") String str3, @ApiQuery("live_sort_by") int i5, @ApiQuery("experiment_config") String str4) {
        // The loader calls execute() on the returned object to get the FollowingItemList.
        return api.getFollowingList(str, str2, j, i, i2, i3, i4, str3, i5, str4);
    }

    @Override
    @ApiGet("/aweme/v1/user/follower/list/")
    public final Observable4<FollowerItemList> getFollowerList(@ApiQuery("user_id") String str, @ApiQuery("sec_user_id") String str2, @ApiQuery("max_time") long j, @ApiQuery("count") int i, @ApiQuery("offset") int i2, @ApiQuery("source_type") int i3, @ApiQuery("address_book_access") int i4, @ApiQuery("page_token") String str3, @ApiQuery("target_user_ids") String str4) {
        // The follower list takes target_user_ids where the following list takes live_sort_by and
        // experiment_config.
        return api.getFollowerList(str, str2, j, i, i2, i3, i4, str3, str4);
    }

    @Override
    @ApiPost("/aweme/v2/follow/feed/visit_report")
    public final Object markFollowingRead(@ApiQuery("to_user_id") String str, @ApiQuery("scene") String str2, @ApiQuery("extra") String str3, ApiContinuation<? super FollowingMarkReadResponse> continuation) {
        // The trailing continuation is passed through as is, so how the result arrives depends on
        // the client.
        return api.markFollowingRead(str, str2, str3, continuation);
    }
}
