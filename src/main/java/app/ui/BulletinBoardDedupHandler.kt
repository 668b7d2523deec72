/*
 * Reports a bulletin board exposure in the background and flags whether this video, bulletin and
 * user combination is seen for the first time in the process.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BulletinBoardDedupHandler : suspend (VideoItemParams?, Map<String, Any?>?) -> ActionResult {
    val scope by lazy { GlobalScope }
    override suspend operator fun invoke(
        context: VideoItemParams?,
        params: Map<String, Any?>?
    ): ActionResult {
        // A missing bulletin id or aweme id returns PassResult(null) without reporting anything.
        val bulletinId = params?.get("bulletin_board_id")?.toString()
            ?: return PassResult(null)

        val awemeId = context?.aweme?.aid ?: return PassResult(null)
        val curUserId = AccountProxy.userService().curUserId ?: ""
        // For example, aweme 7, bulletin b1 and user u2 give 7_b1_u2, and a missing user id leaves
        // a trailing underscore.
        val key = "${awemeId}_${bulletinId}_$curUserId"
        var exposureStatus = true
        // The first sighting reports true, and every later one reports false.
        if (!seenKeys.contains(key)) {
            seenKeys.add(key)
        } else {
            exposureStatus = false
        }

        // Launched on GlobalScope, so invoke returns without waiting for the report.
        scope.launch {
            BulletinExposureReportJob(bulletinId, "", exposureStatus)
        }

        return PassResult(null)
    }

    companion object {
        /**
         * Shared by all instances and never cleared here.
         */
        val seenKeys = mutableSetOf<String>()
    }
}
