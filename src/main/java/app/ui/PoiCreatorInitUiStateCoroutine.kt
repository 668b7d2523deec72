/*
 * Fetches the creator config from PoiCreatorApi.service and stores it in the view model state.
 * Each run logs one influencer_extension_api event, whose value reports success or failure.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorVM

class PoiCreatorInitUiStateCoroutine(
    private val vm: PoiCreatorVM,
    private val isEnabled: Boolean) {
    suspend fun run() {
        val i: Int
        TraceLogger.begin("PoiCreatorVM@a397.initUIState$1")
        val config: PoiCreatorApi.PoiCreatorBaseConfigResponse? = PoiCreatorApi.service.fetchCreatorConfig()
        if (config != null) {
            val enabled = this.isEnabled
            // A fetched config is stored with the isEnabled flag, while the null branch only
            // clears config and leaves isEnabled unchanged.
            this.vm.setState { copy(config = config, isEnabled = enabled) }
            val logger: EventLogger29 = InfluencerEvent.instance
            val code: Int? = config.code
            // 0 marks a successful response, -1 anything else
            if (!(code == null) && code == 200) {
                i = 0
            } else {
                i = -1
            }
            logger.log("influencer_extension_api") { i }
        } else {
            this.vm.setState { copy(config = null) }
            val logger2: EventLogger29 = InfluencerEvent.instance
            logger2.log("influencer_extension_api") { -1 }
        }
        TraceLogger.end("PoiCreatorVM@a397.initUIState$1")
    }
}
