/*
 * Reports a bulletin board click in the background whenever the params carry bulletin_board_id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BulletinBoardHandler : suspend (VideoItemParams?, Map<String, Any?>?) -> ActionResult {
    val scope by lazy { GlobalScope }
    override suspend operator fun invoke(
        context: VideoItemParams?,
        params: Map<String, Any?>?
    ): ActionResult {
        // Without an id, nothing is reported.
        val bulletinId = params?.get("bulletin_board_id")?.toString()
            ?: return PassResult(null)

        // This is fire-and-forget on GlobalScope, and the handler passes with null either way.
        scope.launch {
            BulletinClickReportJob(bulletinId)
        }
        return PassResult(null)
    }
}
