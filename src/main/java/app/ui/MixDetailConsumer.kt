/*
 * Handles a successful mix detail response. Inside a trace section it reports the request
 * duration, syncs the collection state for the view model's collection id and reads the mix info.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.playlist.ability.IPlaylistCollectionState
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.state.ability.IState
import kotlin.Pair

class MixDetailConsumer<T>(
    private val currentTime: Long,
    private val viewModel: MixVideosViewModel,
    private val mixId: Long
) : Consumer<MixDetailResponse> {

    override fun accept(response: MixDetailResponse) {
        TraceLogger.begin("MixVideosViewModel@67cc.requestMixDetail$2")
        // Elapsed milliseconds since currentTime. For example, currentTime 1000 and a current time
        // of 1350 report duration_ms "350".
        val duration = System.currentTimeMillis() - currentTime
        val params = mapOf(
            "duration_ms" to duration.toString(),
            "reason" to "success",
            "scene" to "detail_page"
        )
        // The report is sent before the collection state sync, so it has already gone out if the
        // cast to IState below throws.
        PlaylistLaunchTracker.reportVideoRequest(params)

        (ServiceManager.get()
            .getService(IPlaylistCollectionState::class.java) as IState<Boolean>)
            .syncState(viewModel.collectionId, response.isCollected, false)

        // A null mixDetail or null mix info yields no Pair.
        val mixDetail = response.mixDetail
        viewModel.withState { state: MixDetailState ->
            mixDetail?.getMixInfo()?.let {
                Pair(it, mixId)
            }
        }
        TraceLogger.end("MixVideosViewModel@67cc.requestMixDetail$2")
    }
}
