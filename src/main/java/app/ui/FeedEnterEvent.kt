/*
 * Builds a feed_enter mob event: common params are set at construction, Aweme fields come from
 * fillAwemeParams, and fillExtraParams adds recommend-reason fields for visual_search events.
 * fillAwemeParams stores the video tag type, so it must run before fillExtraParams reads it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getRank

class FeedEnterEvent(params: SearchParams?) : MobEventBase<FeedEnterEvent>("feed_enter", params) {

    private var videoTagType: String? = null

    init {
        initCommonParams()
    }

    override fun fillExtraParams() {
        if ("visual_search" == eventType) {
            val tagType = videoTagType
            // A null or empty tag type still reports is_have_recommend_reason as 0.
            if (tagType != null && tagType.isNotEmpty()) {
                put("recommend_reason", tagType)
                put("is_have_recommend_reason", "1")
            } else {
                put("is_have_recommend_reason", "0")
            }
        }
    }

    fun fillAwemeParams(aweme: Aweme?) {
        aweme?.let {
            put("author_id", it.getAuthorUid())
            putGroupId(it.groupId)
            put("request_id", it.requestId)
            // A rank of -1 is left out of the event.
            if (it.getRank() != -1) {
                putRank(it.getRank())
            }
            put("aweme_id", it.aid)
            videoTagType = it.video?.videoTag?.type
        }
    }
}
