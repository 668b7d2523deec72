/*
 * Reports an audience action through an AudienceApi made from one shared Retrofit client, sending
 * nothing unless both company and crowd ids are non-empty and dropping any exception the call
 * throws.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.AudienceApi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 上报观众行为
 */
object AudienceReporter {
    /**
     * Built once, when the object is first used, and reused for every report.
     */
    val retrofitClient = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .createBuilder("https://api.example")
        .build()

    suspend fun reportAudienceAction(
        companyId: String?,
        crowdId: String?,
        itemId: String?,
        action: Int
    ) {
        try {
            if (!companyId.isNullOrEmpty() && !crowdId.isNullOrEmpty()) {
                val audienceApi = retrofitClient.create(AudienceApi::class.java)
                audienceApi.reportAction(companyId, crowdId, itemId, action)
            }
        } catch (e: Exception) {
            // 上报失败时忽略异常
        }
    }
}
