package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel

/**
 * Re-resolves the page from one combined pair, using its first value and the list's size. It
 * passes false, unlike the initial call in onPrepared.
 */
suspend fun MixStudioBaseViewModel.onPreparedResult(pair: Pair<StyleParams, List<AliveButtonStatusInfo>>)
    = run {
    TraceLogger.begin("MixStudioBaseViewModel@9c39.onPrepared\$1\$2")
    val params = pair.first
    val list = pair.second
    this.resolveNextPage(params, list.size, false)
    TraceLogger.end("MixStudioBaseViewModel@9c39.onPrepared\$1\$2")
}
