/*
 * Declares one network call that updates an extra key and value on the following relation between
 * two user ids, returning an observable response.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface FollowingExtraApi {
    @EmptyMarkerAnnotation8
    @ApiPath("/tiktok/user/following/extra/update/v1")
    Observable4<BaseResponse> updateFollowingExtra(@QueryParam("from_user_id") long j, @QueryParam("to_user_id") long j2, @QueryParam("extra_key") int i, @QueryParam("extra_value") String str);
}
