/*
 * Builds the campaign Retrofit service through the service proxy's network service, with a single
 * EPRequestInterceptor attached. It returns the result of getAMEPublishCampaignList, bracketed by
 * begin and end trace markers that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.effectplatform.EPRequestInterceptor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.publish.campaign.AMEPublishCampaignService
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import java.util.Collections

/**
 * 获取发布页活动数据
 */
class FetchCampaignListCoroutine {
    suspend fun fetch(): Any? {
        TraceLogger.begin(
            "AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignListSync\$response\$1",
        )
        val retrofitFactory = ServiceManager.get().getService(IAVServiceProxy::class.java).networkService
        // A new service is created on every call, and nothing is cached between fetches.
        val service = retrofitFactory.createRetrofitWithInterceptors(
            retrofitFactory.apiHost,
            true,
            AMEPublishCampaignService::class.java,
            Collections.singletonList(EPRequestInterceptor()),
        )
        val response = service.getAMEPublishCampaignList()
        TraceLogger.end(
            "AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignListSync\$response\$1",
        )
        // The response is returned as Any? without inspection or conversion.
        return response
    }
}
