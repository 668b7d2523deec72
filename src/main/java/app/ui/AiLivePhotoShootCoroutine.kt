/*
 * Runs the AI live service's music-following creation for the holder's short video context, using
 * the clicked view's context, between matching begin and end trace labels.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.external.getAiLiveService

suspend fun aiLivePhotoShootCoroutine(holder: AiLiveViewHolder, view: View) {
    TraceLogger.begin("AILivePhotoShootViewHolder@8c86.clickListener\$1\$1\$onLoad\$1\$1")
    val aiLiveService = getAiLiveService()
    // If no service is returned, this step is skipped.
    if (aiLiveService != null) {
        val shortVideoContext = holder.shortVideoContext
        val context = view.context
        aiLiveService.processMusicFollowingCreation(shortVideoContext, context)
    }
    TraceLogger.end("AILivePhotoShootViewHolder@8c86.clickListener\$1\$1\$onLoad\$1\$1")
}
