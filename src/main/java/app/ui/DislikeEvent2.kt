/*
 * Describes a long-press dislike from the explore feedback window as a tracking event named
 * dislike, building its parameters from the Aweme and the optional explore contexts.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class DislikeEvent2(
    val aweme: Aweme,
    val explorePageContext: ExploreTopicInfo?,
    val exploreMobContext: ExploreTopicDraft?
) : ExploreEvent {

    override val eventName: String
        get() = "dislike"

    override fun getParams(): Map<String, String> {
        // Missing aid, author uid and log_pb become empty strings, several keys are fixed
        // constants, and request_id and pic_cnt come from AwemeIdUtils.
        return mutableMapOf<String, String>(
            "enter_from" to "homepage_explore",
            "group_id" to (aweme.aid ?: ""),
            "author_id" to (aweme.author?.uid ?: ""),
            "collect_info" to "",
            "has_meta_poi" to "0",
            "enter_method" to "long_press",
            "from_page" to "explore_feedback_window",
            "request_id" to AwemeIdUtils.getRequestId(aweme),
            "pic_cnt" to AwemeIdUtils.getPicCount(aweme).toString(),
            "log_pb" to (aweme.logPbString ?: ""),
            "aweme_type" to (aweme.awemeType).toString(),
            "explore_innerfeed_entrance_group_id" to "",
            "is_explore_innerfeed" to "0",
            "explore_topic_id" to explorePageContext?.topicId.toString(),
            "explore_topic" to (ExploreTracker.buildTopic(explorePageContext?.topicId.toString(), explorePageContext?.topicName.toString()) ?: ""),
            "from_explore_page" to exploreMobContext?.title.toString()
        ).apply {
            // Mob params are merged last, so any key they share with the map above replaces its
            // value.
            AwemeMobParamsUtils.getMobParams(aweme)?.let { putAll(it) }
        }
    }

    override fun toString(): String =
        "DisLikeItemET(aweme=$aweme, explorePageContext=$explorePageContext, exploreMobContext=$exploreMobContext)"
}
