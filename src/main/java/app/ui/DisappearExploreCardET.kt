/*
 * Describes the analytics event sent when an explore card leaves view. The constructor fixes the
 * event name from the cached and accurate flags. The params getter flattens the card fields into a
 * string map through a ParamsBuilder, then lets the explore feed service add topic fields.
 * getEventName and params can be read in any order, because the getter never touches eventName.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class DisappearExploreCardET(
    val enterFrom: String,
    val enterMethod: String,
    val cardPosition: String?,
    val cardIndex: Int?,
    val groupId: String?,
    val authorId: String?,
    val requestId: String?,
    val logPb: LogPbBean?,
    val isAccurate: Boolean,
    val awemeType: Int,
    val displayedTitle: String?,
    val modifiedTitle: String?,
    val duration: Long,
    val showTitleParams: HashMap<String, String>?,
    val isCachedItem: Boolean,
    val modelSource: Int,
    val topicId: Long?,
    val topicName: String?,
    val fromExplorePage: String?,
    val showCommentNumber: String?
) : CardEvent {

    /**
     * This default name is kept only when both isCachedItem and isAccurate are false.
     */
    private var eventName: String = "disappear_explore_card"

    /**
     * Cached sets the base name and accurate adds a suffix. Cached true and accurate true gives
     * disappear_explore_card_cache_accurate. Cached false and accurate true gives
     * disappear_explore_card_accurate. Cached true alone gives disappear_explore_card_cache.
     */
    init {
        if (isCachedItem) {
            eventName = "disappear_explore_card_cache"
            if (isAccurate) {
                eventName = "disappear_explore_card_cache_accurate"
            }
        } else if (isAccurate) {
            eventName = "disappear_explore_card_accurate"
        }
    }

    override val params: Map<String, String>
        get() {
            // A new builder is made on each read, so every access rebuilds the map from the
            // fields.
            val params = ParamsBuilder()
            params.putSanitized("enter_from", enterFrom)
            params.putSanitized("enter_method", enterMethod)
            params.putSanitized("card_position", cardPosition)
            params.putObject(cardIndex, "card_index")
            params.putSanitized("group_id", groupId)
            params.putSanitized("author_id", authorId)
            params.putSanitized("request_id", requestId)
            params.putObject(logPb, "log_pb")
            params.putInt(awemeType, "aweme_type")
            params.putSanitized("displayed_title", displayedTitle)
            params.putSanitized("modified_title", modifiedTitle)
            params.putLong(duration, "duration")
            params.putInt(modelSource, "model_source")
            params.putSanitized("show_comment_number", showCommentNumber)
            params.putAllHashMap(showTitleParams)
            // Topic fields are added last, after the title params, from enterFrom together with
            // the topic id, topic name and source page.
            ExploreFeedServiceDelegate.exploreFeedService.attachTopicParams(
                params,
                enterFrom,
                topicId,
                topicName,
                fromExplorePage
            )
            return params.map
        }

    override fun getEventName(): String {
        return eventName
    }
}
