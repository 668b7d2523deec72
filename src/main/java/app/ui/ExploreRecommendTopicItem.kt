/*
 * Diff item for a recommended-topic row that carries a list of interest structs. Identity is the
 * pair topicId and requestId, and content equality also compares the interests. A changed interest
 * list yields an ExploreRecommendPayload so the row can update in place. equals and hashCode
 * additionally include isFirstScreen, which the diff methods ignore.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct

class ExploreRecommendTopicItem(
    val topicId: Long,
    val requestId: String,
    val isFirstScreen: Boolean,
    val interestsList: List<ExploreCustomTopicStruct>
) : ExploreItem() {

    companion object {
        /**
         * Declared as an extension inside the companion, so callers need the companion in scope to
         * call it on an item; it returns a copy that differs only in interests.
         */
        fun ExploreRecommendTopicItem.withInterests(
            interestList: List<ExploreCustomTopicStruct>
        ): ExploreRecommendTopicItem = ExploreRecommendTopicItem(
            topicId,
            requestId,
            isFirstScreen,
            interestList
        )
    }

    override fun areContentsTheSame(other: DiffItem2<*>): Boolean = when {
        other is ExploreRecommendTopicItem -> {
            // isFirstScreen is not compared, so items that differ only in that flag have the same
            // content.
            topicId == other.topicId && interestsList == other.interestsList && requestId == other.requestId
        }
        else -> false
    }

    override fun getChangePayload(other: DiffItem2<*>): Any? = when {
        other is ExploreRecommendTopicItem -> {
            // The payload carries the other item's list; null means no partial update, e.g. when
            // only isFirstScreen differs.
            if (other.interestsList != interestsList) {
                ExploreRecommendPayload(other.interestsList)
            } else {
                null
            }
        }
        else -> null
    }

    override fun areItemTheSame(other: DiffItem2<*>): Boolean = when {
        other is ExploreRecommendTopicItem -> {
            topicId == other.topicId && requestId == other.requestId
        }
        else -> false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ExploreRecommendTopicItem) return false

        if (topicId != other.topicId) return false
        if (requestId != other.requestId) return false
        if (isFirstScreen != other.isFirstScreen) return false
        if (interestsList != other.interestsList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals with the multiplier 31, so equal items hash
        // equally.
        var result = topicId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + isFirstScreen.hashCode()
        result = 31 * result + interestsList.hashCode()
        return result
    }


    override fun toString(): String {
        return "ExploreRecommendTopicItem(id=$topicId, requestId=$requestId, isFirstScreen=$isFirstScreen, interestsList=$interestsList)"
    }


}
