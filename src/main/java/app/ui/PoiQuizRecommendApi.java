/*
 * Request interface: fetchRecommend posts a caller-built body with Content-Type and biz headers to
 * a fixed relative path and returns a RequestCall for PoiQuizResponse.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse;

public interface PoiQuizRecommendApi {
    @POST("tiktok/poi/rewards/recommend")
    RequestCall<PoiQuizResponse> fetchRecommend(@Header("Content-Type") String contentType, @Header("biz") String biz, @Body n body);
}
