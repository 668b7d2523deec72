/*
 * View state carrying an optional one-shot FriendsV3RepostEntranceInfo, compared and hashed by
 * that single field, with null hashing to 0 and two null states equal.
 */
package app.ui

internal class FriendsV3RepostEntranceState(
    val entranceInfo: OneShot<FriendsV3RepostEntranceInfo>? = null
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendsV3RepostEntranceState) return false

        if (entranceInfo != other.entranceInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return entranceInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FriendsV3RepostEntranceState(entranceInfo=$entranceInfo)"
    }

}
