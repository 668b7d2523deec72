/*
 * Requests a fan spotlight update for this post's id through the music API operator held in the
 * view model's live data, collecting the resulting flow, and returns Unit.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel

suspend fun removeFanSpotlightCoroutine(
    model: OriginMusicListViewModel,
    aweme: Aweme
): Unit? {
    TraceLogger.begin("OriginMusicListViewModel@f6d8.removeFanSpotlight\$1\$2")
    val operator = (model.operatorHolderLiveData.getValue() as OperatorHolder<*>?)
        ?.getOperator()?.let { it as MusicApiOperator }
    // Without an operator the request is skipped and only the trace markers run.
    if (operator != null) {
        val source = operator.updateFanSpotlight(0, listOf(aweme.aid))
            ?.let { FlowUtils.collectResult(it) }
        if (source is MotaSuccess) {
        }
    }
    TraceLogger.end("OriginMusicListViewModel@f6d8.removeFanSpotlight\$1\$2")
    return Unit
}
