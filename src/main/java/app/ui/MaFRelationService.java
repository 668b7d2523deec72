/*
 * Singleton that implements MaFRelationApi by passing every call, with its arguments unchanged and
 * in order, to a proxy built once from RetrofitFactory.DEFAULT. Two methods take a continuation
 * and return Object; the other two return an ApiCall for the caller to run. Only
 * dislikeRecommendedUser does more, checking a method-ID recorder before the request and flushing
 * it afterward.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.relation.model.MaFListResponse;
import com.ss.android.ugc.aweme.relation.model.MaFUserVideoListResponse;

public final class MaFRelationService implements MaFRelationApi {
    public static final MaFRelationService INSTANCE = new MaFRelationService();
    /**
     * Built when the class initializes; every method depends on this proxy.
     */
    public final MaFRelationApi api = RetrofitFactory.DEFAULT.create(MaFRelationApi.class);

    @Override
    @HttpEndpoint("/tiktok/user/relation/maf/list/v1")
    public Object getMaFListByUserIds(@RequestParam("scene") int i, @RequestParam("count") int i2, @RequestParam("maf_type") Integer num, @RequestParam("target_user_ids") String str, CoroutineContinuation<? super MaFListResponse> continuation) {
        // Returns whatever the proxy returns, which for a continuation-style call may be a
        // suspension marker rather than the response.
        return this.api.getMaFListByUserIds(i, i2, num, str, continuation);
    }

    @Override
    @HttpEndpoint("tiktok/user/relation/maf/items/v1")
    public ApiCall<MaFUserVideoListResponse> getMaFUserVideos(@RequestParam("scene") int i, @RequestParam("sec_target_user_id") String str, @RequestParam("count") int i2, @RequestParam("page_token") String str2) {
        return this.api.getMaFUserVideos(i, str, i2, str2);
    }

    @Override
    @HttpEndpoint("/tiktok/user/relation/maf/list/v1")
    public ApiCall<MaFListResponse> getMaFList(@RequestParam("scene") int i, @RequestParam("count") int i2, @RequestParam("page_token") String str, @RequestParam("rec_impr_users") String str2, @RequestParam("platforms") String str3, @RequestParam("sec_target_user_id") String str4, @RequestParam("maf_type") Integer num, @RequestParam("sec_target_user_ids") String str5, @RequestParam("new_maf_count") int i3, @RequestParam("is_non_personalized") boolean z, @RequestParam("place_user_info") String str6, @RequestParam("device_score") Float f) {
        // Nullable boxed values such as maf_type and device_score are passed through unchanged.
        return this.api.getMaFList(i, i2, str, str2, str3, str4, num, str5, i3, z, str6, f);
    }

    @Override
    @HttpEndpoint("/aweme/v1/recommend/user/dislike/")
    public Object dislikeRecommendedUser(@RequestParam("user_id") String str, @RequestParam("sec_user_id") String str2, @RequestParam("scene") Integer num, @RequestParam("action_type") Integer num2, @RequestParam("maf_scene") Integer num3, CoroutineContinuation<? super BaseResponse> continuation) {
        // The recording decision is made before the request, so the flush depends on the state at
        // call time, not after the call.
        boolean shouldRecord = MethodIDManager.shouldRecord(196668);
        // The flush below runs after this call returns, which for a suspending call can be before
        // the response arrives.
        Object response = this.api.dislikeRecommendedUser(str, str2, num, num2, num3, continuation);
        if (shouldRecord) {
            MethodIDManager.flush();
        }
        return response;
    }
}
