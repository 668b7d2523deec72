/*
 * Fetches quiz recommendations over the network. Each call builds a fresh Retrofit client on
 * Api.BASE_URL with the location request interceptor and two bystanders. It then creates the
 * recommend API and suspends until the response arrives.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.LsResBystander
import com.ss.android.ugc.aweme.net.LocationNetRequestInfoCommonInterceptor
import com.ss.android.ugc.aweme.net.LsPreloadCheckerBystander
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizResponse

class PoiQuizRepository : PoiQuizService {

    override suspend fun fetchQuizResponse(request: PoiQuizRequestParams): PoiQuizResponse {
        var retrofitBuilder = ServiceManager.get().getService(
            IRetrofitFactory::class.java
        ).createBuilder(Api.BASE_URL)
        retrofitBuilder.addInterceptor(LocationNetRequestInfoCommonInterceptor())
        retrofitBuilder.addBystander(LsResBystander)
        retrofitBuilder.addBystander(LsPreloadCheckerBystander)
        // Retries are turned off, so a failed attempt is not repeated and the failure goes
        // straight to the caller.
        retrofitBuilder.retryCount = 0

        val api = retrofitBuilder.build().retrofit.create(PoiQuizRecommendApi::class.java)
        // Sends a JSON content type, the app id as a string and the request params as a JSON
        // object.
        return await(api.fetchRecommend("application/json", "${AppContextHolder20.appId}", request.toJSONObject()))
    }
}
