/*
 * Shared implementation of the relation user-info service that passes every call to an instance
 * built by ApiFactory from the same interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.model.MutualRelationListResponse;

public final class RelationUserInfoApi implements RelationUserInfoService {
    public static final RelationUserInfoApi INSTANCE = new RelationUserInfoApi();
    /**
     * Built when the object is created, which for INSTANCE happens when the class loads.
     */
    public final RelationUserInfoService api = ApiFactory.INSTANCE.create(RelationUserInfoService.class);

    @Override
    @RequestPath("/tiktok/user/relation/user/info/v1")
    public final ApiCall<MutualRelationListResponse> fetchUserInfo(@QueryParam("scene") int i, @QueryParam("to_user_ids") String str, @QueryParam("to_sec_user_ids") String str2, @QueryParam("mention_type") Long l, @QueryParam("aweme_id") Long l2, @QueryParam("timeout") String str3, @QueryParam("detect_by") String str4, @QueryParam("self_follow_tier") String str5, @QueryParam("other_follow_tier") String str6) {
        // All nine arguments are passed through unchanged and in the same order.
        return api.fetchUserInfo(i, str, str2, l, l2, str3, str4, str5, str6);
    }
}
