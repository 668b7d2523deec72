/*
 * Bridge handler that turns create-campaign params into a Campaign and binds it through the
 * campaign business service found via pluggableSpi. The service's outcome is then mapped onto the
 * bridge callback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ICampaignPSPBusinessService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class CreateCampaignHandler : CreateCampaignBase() {
    override fun handle(
        params: CreateCampaignParams,
        callback: CompletionBlock<CreateCampaignResult>,
        context: BridgeContext
    ) {

        val campaignInfo = CampaignInfo(
            params.campaignInfo.campaignId,
            params.campaignInfo.endTime.toLong(),
        )
        // Missing task or gameplay lists become empty ones. Each child copies the campaign id so
        // the registry can find its campaign later. The lists are mutable because the registry
        // removes entries in place.
        val campaign = Campaign(
            pspSceneKey = params.scene,
            campaignInfo = campaignInfo,
            tasks = params.tasks.orEmpty().map {
                CampaignTask(
                    it.taskId, it.taskName, it.pspStrategyKey, campaignInfo.campaignId
                )
            }.toMutableList(),
            gameplays = params.gameplays.orEmpty().map {
                CampaignGameplay(
                    it.gameplayId, it.payload, it.pspStrategyKey, campaignInfo.campaignId
                )
            }.toMutableList(),
        )
        val spi = pluggableSpi(ICampaignPSPBusinessService::class.java)
        // With no service registered, the call fails at once with code 0.
        if (null == spi) {
            callback.onError(
                0, "ICampaignPSPBusinessService null"
            )
        } else {
            spi.bindCampaign(
                campaign,
                { msg ->
                    if (msg == null) {
                        callback.onSuccess(CreateCampaignResult())
                    } else {
                        callback.onError(0, msg)
                    }
                },
                {
                    callback.onError(0, "bindCampaign failed")
                })
        }
    }
}
