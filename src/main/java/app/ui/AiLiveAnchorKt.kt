/*
 * Decides whether a story item shows an AI live anchor, gated first by the external service's
 * story AI live switch.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.aiLiveService

fun isStoryAiLiveEnabled(): Boolean =
    pluggableSpi(IExternalService::class.java)?.aiLiveService?.isStoryAILiveEnable() == true

fun shouldShowAiLiveAnchor(param: VideoItemParams): Boolean {
    if (!isStoryAiLiveEnabled()) return false
    val aweme = param.aweme
    if (!isStoryAiLiveEnabled()) return false
    val anchors = aweme.anchors ?: return false
    val hasAiLive = anchors.any { it.type == 97 }
    if (!hasAiLive) return false
    // The anchor is hidden on the viewer's own items and on non-story items, and a null service
    // counts as not forbidding it.
    return aweme.author.uid != UserUtils.getCurrentUser()?.uid &&
        aweme.isStoryAweme() &&
        aiLiveService?.forbidAnchor() != true
}
