package app.ui

/**
 * Coroutine launched in AMEPublishCampaignRepo.fetchAMEPublishCampaignList
 * (AMEPublishCampaignService.kt). Fetches the AME publish campaign list and
 * stores it in PublishCampaignRepo.state.
 */
class FetchAmePublishCampaignCoroutine {

    suspend operator fun invoke() {
        TraceSection.begin("AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignList\$1")

        // Replace the value before fetching
        PublishCampaignRepo.state.value = LoadingResult()

        // Fetch the list and store it
        val list = PublishCampaignRepo.fetchAmePublishCampaignList()
        // Readers see LoadingResult until the fetch returns. If the fetch throws, the state stays
        // LoadingResult and the trace end is skipped.
        PublishCampaignRepo.state.value = list

        TraceSection.end("AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignList\$1")
    }
}
