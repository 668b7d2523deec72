/*
 * Builds the parameter map for the "click_explore_card" analytics event from the clicked card's
 * fields, keyed by fixed snake_case names. Each call to getParams also records the card's group id
 * with ExploreTracker. Session-wide values come from ExploreSession. Topic fields are written by
 * ExploreFeedServiceDelegate into the same builder.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class ClickExploreCardET(
    val enterFrom: String,
    val cardPosition: String?,
    val cardIndex: Int,
    val groupId: String?,
    val authorId: String?,
    val requestId: String?,
    val logPb: LogPbBean?,
    val awemeType: Int,
    // 展示的标题
    val displayedTitle: String?,
    // 修改后的标题
    val modifiedTitle: String?,
    val showTitleParams: HashMap<String, String>?,
    // 是否为inspiration合流
    val isInspirationAdded: Int,
    // 图文合流
    val isPhotoTextAdded: Int,
    val isFirstScreen: Int,
    val postSearchInfo: Map<String, String>?,
    val topicId: Long?,
    val topicName: String?,
    val fromExplorePage: String?,
    val showCommentNumber: String?,
    val isPreviewLightItem: Boolean,
    val interestId: Long?,
    val interestName: String?,
    val insertSource: String?,
    val subInsertSource: String?,
    val specialShapedCardTriggerType: String?,
) : EventParamsProvider {

    override fun getEventName() = "click_explore_card"

    /**
     * Each call records groupId with ExploreTracker before building the map (an empty string when
     * groupId is null), so calling getParams twice records the card twice.
     */
    override fun getParams(): Map<String, String> {
        ExploreTracker.addFeedItem("click_explore_card", groupId ?: "")

        return EventParams3().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("card_position", cardPosition)
            // putInt takes the value first and the key second, the reverse of putSanitized.
            putInt(cardIndex, "card_index")
            putSanitized("group_id", groupId)
            putSanitized("author_id", authorId)
            putSanitized("request_id", requestId)
            putObject(logPb, "log_pb")
            putInt(awemeType, "aweme_type")
            putSanitized("displayed_title", displayedTitle)
            putSanitized("modified_title", modifiedTitle)
            putInt(isFirstScreen, "is_first_screen")
            putSanitized("show_comment_number", showCommentNumber)
            putAllHashMap(showTitleParams)
            putInt(isInspirationAdded, "is_inspiration_added")
            putInt(isPhotoTextAdded, "is_photo_text_added")
            // The first-refresh value is worked out from the request id; a null requestId is
            // passed as an empty string.
            putSanitized(
                "is_first_refresh",
                ExploreSession.formatFirstRefresh(requestId ?: "")
            )
            putSanitized("explore_session_id", ExploreSession.sessionId())
            // The boolean is sent as the string "1" or "0".
            putSanitized(
                "is_preview_data",
                if (isPreviewLightItem) "1" else "0"
            )

            // A null postSearchInfo adds nothing; otherwise all of its entries are merged into the
            // params.
            postSearchInfo?.let {
                putAllMap(it)
            }

            // The delegate receives this builder, so any topic keys it writes end up in the same
            // returned map.
            ExploreFeedServiceDelegate.attachTopicParams(
                this,
                enterFrom,
                topicId,
                topicName,
                fromExplorePage
            )
            // interestId is turned into a string only when present; a null id is passed on as
            // null.
            putSanitized("interest_id", interestId?.toString())
            putSanitized("interest_name", interestName)
            putSanitized("insert_source", insertSource)
            putSanitized("sub_insert_source", subInsertSource)
            PairSetterHelper.setIfNonEmpty(this, "special_shaped_card_trigger_type", specialShapedCardTriggerType)
        }.params
    }
}
