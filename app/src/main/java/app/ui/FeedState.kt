/*
 * Feed state holding a nullable finished flag and a nullable one-shot event that carries a Long,
 * compared field by field so the state differs whenever either value differs.
 */
package app.ui

internal class FeedState(
    val refreshFinish: Boolean? = null,
    val subTabChangeEvent: OneShot<Long>? = null
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedState) return false

        if (refreshFinish != other.refreshFinish) return false
        // Equality here rests on OneShot's own equals.
        if (subTabChangeEvent != other.subTabChangeEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refreshFinish?.hashCode() ?: 0
        result = 31 * result + (subTabChangeEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedState(refreshFinish=$refreshFinish, subTabChangeEvent=$subTabChangeEvent)"
    }


}
