/*
 * Decides whether to preload an aweme's comments and, when allowed, packs the arguments with
 * derived values into PreloadParams2 and submits them to CommentVideoPlayGate. The method returns
 * nothing and does no loading itself; creativeId and randomIds follow the same rules as in
 * fetchCommentList.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object CommentPreloader2 {
    @JvmStatic
    fun preloadComment(
        preloadFactor: Float?, aweme: Aweme?, awemeId: String?, videoType: String?,
        enterFrom: String?, cursor: Int, intervalMs: Int?, pageType: Int,
        channelId: Int, isReverseOrder: Boolean, needSplitResponse: Boolean, debugMode: Int, extLog: String?
    ) {
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CommentPreloadV2.preloadComment needSplitResponse = ").append(needSplitResponse))
        // A missing aweme or statistics gives a comment count of 0.
        val commentCount = aweme?.statistics?.commentCount ?: 0L
        val creativeId = aweme?.awemeRawAd?.let { if (aweme != null && !AdUtils.isAdAweme(aweme)) it.creativeId else null }
        val randomPair = RandomIds.generatePair(100)
        val randomIds = randomPair?.let { arr -> StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(arr[0]).append('_').append(arr[1])) }

        // Preloading is skipped when refresh mode is on while the play gate is off, and, for
        // "homepage_hot" with HotFeedGate on, when the aid is already in RequestedAidCache.
        if (CommentRefreshMode.isEnabled() && !CommentVideoPlayGate.isEnabled()) return
        // Skip awemes whose comments were already requested
        if (HotFeedGate.isEnabled() && videoType == "homepage_hot" && aweme != null) {
            val aid = aweme.aid
            if (aid != null && RequestedAidCache.aidMap.containsKey(aid)) return
        }

        val params = PreloadParams2(intervalMs, cursor, aweme, awemeId, creativeId, videoType, randomIds, enterFrom, commentCount, pageType, channelId, needSplitResponse, isReverseOrder, debugMode, extLog, preloadFactor)
        CommentVideoPlayGate.submit(params)
    }
}
