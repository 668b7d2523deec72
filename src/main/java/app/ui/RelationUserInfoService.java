/*
 * Declares the request that fetches relation info for target users by id or secure id. Each
 * argument is sent as the query parameter named in its annotation, and the call yields a mutual
 * relation list response.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.model.MutualRelationListResponse;

public interface RelationUserInfoService {
    @RequestPath("/tiktok/user/relation/user/info/v1")
    ApiCall<MutualRelationListResponse> fetchUserInfo(@QueryParam("scene") int scene, @QueryParam("to_user_ids") String str, @QueryParam("to_sec_user_ids") String str2, @QueryParam("mention_type") Long mention_type, @QueryParam("aweme_id") Long aweme_id, @QueryParam("timeout") String timeout, @QueryParam("detect_by") String detect_by, @QueryParam("self_follow_tier") String self_follow_tier, @QueryParam("other_follow_tier") String other_follow_tier);
}
