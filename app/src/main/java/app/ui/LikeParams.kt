/*
 * Holds a like target (the story object, its id and the source it was entered from) as a value, so
 * two instances are equal when all three fields are equal, and hashing follows the same three
 * fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class LikeParams(val aweme: Aweme? = null, val aid: String = "", val enterFrom: String = "") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LikeParams) return false

        if (aid != other.aid) return false
        if (aweme != other.aweme) return false
        if (enterFrom != other.enterFrom) return false

        return true
    }

    /**
     * Folds the three field hashes with the factor 31, in the order aid, aweme, enterFrom; a null
     * aweme adds 0.
     */
    override fun hashCode(): Int {
        var result = aid.hashCode()
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + enterFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "LikeParams(aid=$aid, aweme=$aweme, enterFrom=$enterFrom)"
    }
}
