/*
 * Handles the anchor that opens the AI playground for the video's author. A click is debounced,
 * reported, and then opens the playground on the anchor thread. Filtering keeps these anchors only
 * when one with a non-empty extra exists and the anchor service's experiment check passes for
 * whether the viewer is the author.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.services.external.IAnchorService

class AiPlaygroundAnchorMaker : AnchorBaseDelegate() {

    var lastClickTime: Long = 0

    override fun onThrottledClick(view: View, p: ParamsBuilder) {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted one are dropped, and only accepted clicks
        // update lastClickTime; e.g. clicks at 1000 and 1300 ms leave the second ignored.
        if (currentTime - lastClickTime < 500) {
            return
        }
        lastClickTime = currentTime
        reportClick(p, true, true)
        runOnAnchorThread {
            openAiPlayGround(
                activity, aweme.getAuthorUid(),
                enterFrom, "anchor"
            )
        }
    }

    override fun type() = AnchorBusinessType.AI_PLAYGROUND_ANCHOR.TYPE

    override fun filterAnchors(anchors: MutableList<AnchorCommonStruct>): AnchorResult {
        val allowAnchors =
            anchors.filter { it.type == type() && !it.extra.isNullOrEmpty() }
        if (allowAnchors.isNullOrEmpty()) {
            return AnchorResult.NOT_FOUND
        }

        // A missing service fails the check, since only an explicit true from needShowAnchorInFYP
        // keeps the anchors.
        val anchorService = serviceProvider.value as IAnchorService?
        return if (anchorService?.needShowAnchorInFYP(aweme.getAuthorUid() == AccountUserProxy.instance().curUserId) == true) {
            super.filterAnchors(anchors)
        } else {
            ToolsLog.error(LogTag.TAG, "filter ai playground anchor by experiment")
            AnchorResult.NOT_FOUND
        }
    }

    /**
     * Resolved on first use in filterAnchors.
     */
    val serviceProvider = lazy(AiPlaygroundAnchorServiceProvider())

    override fun clone() = AiPlaygroundAnchorMaker()
}
