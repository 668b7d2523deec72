/*
 * Builds and sends one page request for an aweme's comment list. fetchCommentList gathers values
 * from the aweme (looked up by id when none is passed), feature switches, a commerce tracker and
 * shared comment config. It then hands them in one call to the split-JSON or the plain comment API
 * and returns that API's TimerObservable. Tracking and the onResponse callback run synchronously
 * before the request is made.
 */
package app.ui

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2SplitJson
import com.ss.android.ugc.aweme.commentv2.commentlist.ICommentApiV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService

import kotlin.jvm.functions.Function0

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommentListRepository {

    @JvmStatic
    fun fetchCommentList(
        awemeId: String?, cursor: Long, count: Int, videoType: String?, channelId: Int,
        pageType: Int, aweme: Aweme?, enterFrom: String?, imprAwemeIds: List<*>?,
        commentIds: String?, replyMessageId: Long?, replyCommentDepth: Int?,
        onResponse: Function0<Unit>?, needSplitResponse: Boolean, replyCid: Int?,
        reverseOrder: Boolean, commentRanks: String?
    ): TimerObservable<CommentItemList?> {
        // The passed aweme, not awemeToUse, still feeds isPrivate, author uid, aweme type,
        // first-page event reporting and the notice words, so those fall back to null-derived
        // values even when the lookup finds an aweme.
        var awemeToUse = aweme
        if (aweme == null) {
            awemeToUse = ServiceRegistry2.getService(IAwemeService::class.java).getAwemeById(awemeId)
        }
        // creativeId is sent only for awemes that have raw ad data and that AdUtils does not class
        // as ad awemes; otherwise it is null.
        val creativeId = awemeToUse?.awemeRawAd?.let {
            if (awemeToUse != null && !AdUtils.isAdAweme(awemeToUse)) it.creativeId else null
        }
        // A returned pair is joined as first_second, so 12 and 87 give "12_87"; a null pair leaves
        // randomIds null.
        val randomPair = RandomIds.generatePair(100)
        val randomIds = randomPair?.let { arr ->
            StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(arr[0]).append('_').append(arr[1]))
        }
        // Serve the first page from the comment preload cache when the aweme was preloaded
        val preloadRequest = awemeToUse?.let { currentAweme ->
            currentAweme.preload?.takeIf { it.commentPreload >= 0 }?.let {
                // Built only when the aweme has preload data with commentPreload of zero or more;
                // it points at the "cache_comment" cache with up to 100000 items.
                PreloadRequest2(null).apply {
                    configs[PreloadConfig5::class.java] = PreloadConfig5(0).apply {
                        cacheKey = "cache_comment"; maxItems = 100000; mode = 1
                    }
                }
            }
        }
        val requestHeaders = ArrayList<Header>()
        // Cursor 0 marks the first page: only then is the check_preload header sent and page entry
        // tracked, so later pages send an empty header list.
        if (cursor == 0L) {
            requestHeaders.add(Header("check_preload", "true"))
            EventTracker18.trackPageEnter(enterFrom, videoType)
            // Reporting needs refresh mode on and not paused plus an aid on the passed aweme; the
            // hot-tab report also needs enterFrom "homepage_hot" and a depth of exactly 0, so a
            // null depth skips it while the general event sends 0.
            if (CommentRefreshMode.isEnabled() && !CommentRefreshMode.isPaused()) {
                aweme?.aid?.let {
                    CommentEventReporter.reportEvent(CommentEventParams(channelId, replyCommentDepth ?: 0, 0, 0L, it, videoType))
                    if (enterFrom == "homepage_hot" && replyCommentDepth == 0) CommentEventReporter.reportHotTab(channelId, null, videoType)
                }
            }
        }
        // Empty string when the switch is off, there is no aweme or word list, or serialisation
        // returns null.
        val suggestWords = if (CommentSuggestSwitch.isEnabled() && awemeToUse != null && awemeToUse.commentSuggestWordList != null) {
            awemeToUse.commentSuggestWordList.jsonStringToServer() ?: ""
        } else ""

        val commerceTracker = ServiceManager.get().getService(ICommerceService::class.java).getCommerceCenter().getTracker(enterFrom)
        val trackerMap = commerceTracker?.toMap()
        val sceneCode = SceneCode.forScene(enterFrom)
        val sceneVisibility = AvatarFlag.current()
        val privacyValue = AuthorPrivacy.resolve(awemeToUse?.author, enterFrom).value
        var imprInfo: String? = null
        // A JSONException is logged and leaves imprInfo null; the request still goes out.
        try {
            imprInfo = ViewUtils2.toJson(JSONObject().apply {
                put("pre_comment_entity_words", JSONArray(imprAwemeIds))
            })
        } catch (e: JSONException) { ViewUtils2.logError(e) }

        val upvoteTimestamp = UpvoteRepository2.instance.getUpvoteTimestamp(awemeId).toString()
        val showRichTextBackground = CommentViewResolver.instance.isTabVisible() || reverseOrder
        val showBottomBlackboard = CommentForceRefreshChecker.resolveTime(awemeToUse?.statistics?.commentCount)
        val isPrivate = if (isRestricted(aweme)) 1 else 0
        // as? Int gives null when the tracker, the key or an Int value is missing, so both fields
        // may be sent as null.
        val publishSource = trackerMap?.get("query_times") as? Int
        val publishCid = trackerMap?.get("query_times_since_last_ad") as? Int
        val shareType = CommentConfigHolder.config?.let { it.sessionId } ?: ""
        val topComment = ListUtils10.joinIds(CommentConfigHolder.sessionIds, ",")
        // onResponse runs here, before the request is created, not when a response arrives.
        onResponse?.invoke()
        StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CommentListRepository.fetchCommentList needSplitResponse = ").append(needSplitResponse))

        // First word of the "comment_top" suggestion, if there is one
        var noticeText: String? = null; var noticeWords: String? = null
        // With the flag on, a "comment_top" suggestion sets both notice fields, to empty strings
        // if it has no first word; otherwise both stay null.
        if (FeatureFlag4.flag.value == true && aweme != null) {
            val topSuggest = aweme.commentSuggestWordList?.suggestWords?.let { words -> words.find { it?.scene == "comment_top" } }
            topSuggest?.let {
                val firstWord = it.words?.let { words -> ListUtils10.firstItem(words) }
                noticeText = firstWord?.word ?: ""
                noticeWords = firstWord?.wordId ?: ""
            }
        }

        val apiService: ICommentApiV2 = if (needSplitResponse) CommentApiV2SplitJson.instance else CommentApiV2.instance
        return apiService.fetchCommentListV2(
            awemeId, cursor, count, videoType, 1, creativeId, sceneCode, randomIds,
            awemeToUse?.awemeRawAd?.chargeType ?: 0, channelId, sceneVisibility, privacyValue,
            preloadRequest, requestHeaders, pageType, enterFrom, imprInfo, upvoteTimestamp,
            showRichTextBackground, suggestWords, showBottomBlackboard, 0, isPrivate,
            aweme?.author?.uid, aweme?.awemeType, publishSource, publishCid,
            null, null, null, commentIds ?: "", replyMessageId, replyCommentDepth,
            shareType, topComment, replyCid, commentRanks, noticeText, noticeWords
        )
    }

    /**
     * A missing aweme or author counts as restricted; otherwise an author with a matched-friend
     * recType or a followStatus of 2 does.
     */
    @JvmStatic
    fun isRestricted(aweme: Aweme?): Boolean {
        aweme ?: return true
        val author = aweme.author ?: return true
        return author.matchedFriendStruct?.recType != null || author.followStatus == 2
    }
}
