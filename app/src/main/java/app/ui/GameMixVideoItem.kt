/*
 * Diffable list item around a nullable Aweme plus user and entry context. Equality, sameness and
 * hash depend only on the Aweme, so userId, secUserId and enterFrom never affect diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class GameMixVideoItem(val aweme: Aweme?, val userId: Long?, val secUserId: String?, val enterFrom: String?) : DiffItem2 {
    /**
     * count is never assigned, so it is always null and only shows up in toString.
     */
    val count: Int? = null

    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Sameness goes through equals, so two items holding equal Awemes, or both holding null,
        // count as the same item.
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        if (item is GameMixVideoItem) {
            return aweme == item.aweme
        }
        return false
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "GameMixVideoItem(aweme=$aweme, userId=$userId, secUserId=$secUserId, enterFrom=$enterFrom, count=$count)"
    }

    override fun hashCode(): Int {
        return aweme?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        return if (other is GameMixVideoItem) aweme == other.aweme else super.equals(other)
    }
}
