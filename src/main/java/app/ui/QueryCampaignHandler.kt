/*
 * Bridge handler that queries a campaign by id through the campaign business service and returns
 * its id and info.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ICampaignPSPBusinessService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class QueryCampaignHandler : QueryCampaignBase() {
    override fun handle(
        params: QueryCampaignParams,
        callback: CompletionBlock<QueryCampaignResult>,
        context: BridgeContext
    ) {
        val spi = pluggableSpi(ICampaignPSPBusinessService::class.java)
        // Reports code 0 when no service is registered. The query itself passes only a success
        // callback.
        if (null == spi) {
            callback.onError(0, "ICampaignPSPBusinessService is null")
        } else {
            spi.queryCampaign(params.campaignId, callback = {
                callback.onSuccess(
                    QueryCampaignResult(
                        campaignId = it.campaignId,
                        campaignInfo = it.campaignInfo
                    )
                )
            })
        }
    }
}
