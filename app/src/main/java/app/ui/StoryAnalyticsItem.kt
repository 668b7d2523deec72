/*
 * A diffable list item holding an aid with account and follower reach counts, compared by value on
 * all three fields.
 */
package app.ui

class StoryAnalyticsItem(
    val aid: String,
    val accountReached: Long,
    val followersReached: Long
) : FeatureExtension {
    /**
     * Both the item check and the contents check use full equality, so a change in either count
     * makes the item fail the item-identity check too, not just the contents check.
     */
    override fun areContentsTheSame(item: DiffItem): Boolean = item == this

    override fun areItemTheSame(item: DiffItem): Boolean = item == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryAnalyticsItem) return false

        if (aid != other.aid) return false
        if (accountReached != other.accountReached) return false
        if (followersReached != other.followersReached) return false

        return true
    }

    /**
     * No change payload is ever supplied.
     */
    override fun getChangePayload(item: DiffItem): Any? = null

    override fun hashCode(): Int = (((aid.hashCode() * 31) + accountReached.hashCode()) * 31) + followersReached.hashCode()

    override fun toString(): String = "StoryAnalyticsItem(aid=$aid, accountReached=$accountReached, followersReached=$followersReached)"
}
