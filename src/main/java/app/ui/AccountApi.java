/*
 * Describes account endpoints as annotated methods, each pairing a path with GET or POST and
 * naming its query keys through Query. Three return a ListenableFuture of BaseResponse, while the
 * voice-code check returns a TaskExecutor9 of BoolData.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.account.loginsetting.BoolData;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface AccountApi {
    @GET("/aweme/v1/ad/ba/quit/")
    ListenableFuture<BaseResponse> quitAdBusiness();

    /**
     * The mixedMode argument is sent under the query key mix_mode, not under its parameter name.
     */
    @EmptyMarkerAnnotation8
    @POST("/passport/mobile/can_send_voice_code/")
    TaskExecutor9<BoolData> canSendVoiceCode(
            @Query("mobile") String mobile,
            @Query("mix_mode") String mixedMode
    );

    @EmptyMarkerAnnotation8
    @POST("/aweme/v1/user/proaccount/setting/")
    ListenableFuture<BaseResponse> updateProAccountSetting(
            @Query("action_type") int actionType,
            @Query("category_name") String category,
            @Query("category_id") String categoryId,
            @Query("pro_g") int pro
    );

    @EmptyMarkerAnnotation8
    @POST("/aweme/v1/ad/ba/on/")
    ListenableFuture<BaseResponse> turnOnAdBusiness(@Query("category_name") String category);
}
