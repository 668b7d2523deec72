/*
 * Updates the favorite state at once, then sets a new state for videoId only if updates are
 * allowed and the context is not destroyed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AwS56S1000000_11

fun VideoFavoriteVM.runFavoriteOptimisticUi(params: VideoItemParams?, videoId: String) {
    TraceLogger.begin("VideoFavoriteVM@5c35.handleFavoriteOptimsticUI\$8\$1\$1\$2")
    // A null params, aweme or aid becomes an empty string, so the update still runs.
    val authorType = params?.aweme?.aid.orEmpty()
    updateFavoriteState(authorType, true, true)
    if (canUpdateState()) {
        val context = context
        if (context != null && !ContextUtils3.isDestroyed(context)) {
            setState(AwS56S1000000_11(videoId, 2))
        }
    }
    TraceLogger.end("VideoFavoriteVM@5c35.handleFavoriteOptimsticUI\$8\$1\$1\$2")
}
