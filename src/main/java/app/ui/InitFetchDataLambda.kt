package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsSharedViewModel
import kotlin.jvm.internal.AFwS219S0000000_2

class InitFetchDataLambda(
    private val viewModel: MyMomentsSharedViewModel,
    private val sessionId: String,
    private val source: String,
) {
    public suspend operator fun invoke() {
        AppContextHolder20.getContext()
        var isNetworkAvailable = false

        try {
            isNetworkAvailable = NetworkMonitor.isNetworkAvailable()
        } catch (ignored: Exception) {
        }

        if (isNetworkAvailable) {
            if (!PoiMapServiceProvider.getPoiMapService().googleServiceEnable()) {
                viewModel.setState(AFwS219S0000000_2.`get$arr$`(1494))
                NearbyStepTracker.getTracker(sessionId).apply {
                    setEventName("no_google_play_service")
                    ignoreFailure()
                }
            } else {
                viewModel.requestMyMoments(sessionId, source)
            }
        } else {
            viewModel.setState(AFwS219S0000000_2.`get$arr$`(1493))
            NearbyStepTracker.getTracker(sessionId).apply {
                setEventName("net_no_network")
                ignoreFailure()
            }
        }
    }
}
