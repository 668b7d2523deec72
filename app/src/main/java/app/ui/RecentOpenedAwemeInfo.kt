/*
 * Mutable record of launch timings for one opened item, in milliseconds. The id, tag and start
 * time are fixed at construction. Every other field starts at -1, meaning not yet measured, and is
 * filled in later by RecentAwemeTracker and FirstFrameCallback2. Writers that test <= 0 before
 * stamping treat -1 and 0 alike as unset, so those fields keep their first value. Equality,
 * hashing and the text form cover all nineteen properties, the mutable ones included.
 */
package app.ui

class RecentOpenedAwemeInfo(
    val awemeId: String,
    val tagType: Int,
    val startTime: Long
) {
    /**
     * Set to click time minus startTime on every matching recordClickHandling call, so the last
     * click wins. If no click was recorded it stays -1, and subtracting it adds 1 ms to
     * activityTransitDuration.
     */
    var clickHandlingDuration: Long = -1L
    /**
     * Resume time minus startTime minus clickHandlingDuration. It is recomputed on each matching
     * resume rather than kept from the first one.
     */
    var activityTransitDuration: Long = -1L
    var feedTraversalDuration: Long = -1L
    var enterDetailActivityTime: Long = -1L
    /**
     * Stamped once by recordDetailActivityCreated. detailActivityStartTime and
     * detailActivityResumeTime below follow the same write-once rule.
     */
    var detailActivityCreateTime: Long = -1L
    var detailFragmentViewCreatedTime: Long = -1L
    var detailFragmentOnCreateViewCost: Long = -1L
    var detailFragmentOnViewCreatedCost: Long = -1L
    var detailFragmentOnResumeCost: Long = -1L
    var replyFragmentOnCreateViewCost: Long = -1L
    var replyFragmentOnViewCreatedCost: Long = -1L
    var chatActivityPauseTime: Long = -1L
    var detailActivityStartTime: Long = -1L
    var detailActivityResumeTime: Long = -1L
    /**
     * Stamped once, by the first frame callback that runs for the matching id.
     */
    var firstUiFrameStartTime: Long = -1L
    var firstUiFrameEndTime: Long = -1L

    /**
     * Compares every property, timings included. Two records with the same id, tag and start stop
     * being equal as soon as only one of them gets a stamp.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentOpenedAwemeInfo) return false

        return awemeId == other.awemeId &&
            tagType == other.tagType &&
            startTime == other.startTime &&
            clickHandlingDuration == other.clickHandlingDuration &&
            activityTransitDuration == other.activityTransitDuration &&
            feedTraversalDuration == other.feedTraversalDuration &&
            enterDetailActivityTime == other.enterDetailActivityTime &&
            detailActivityCreateTime == other.detailActivityCreateTime &&
            detailFragmentViewCreatedTime == other.detailFragmentViewCreatedTime &&
            detailFragmentOnCreateViewCost == other.detailFragmentOnCreateViewCost &&
            detailFragmentOnViewCreatedCost == other.detailFragmentOnViewCreatedCost &&
            detailFragmentOnResumeCost == other.detailFragmentOnResumeCost &&
            replyFragmentOnCreateViewCost == other.replyFragmentOnCreateViewCost &&
            replyFragmentOnViewCreatedCost == other.replyFragmentOnViewCreatedCost &&
            chatActivityPauseTime == other.chatActivityPauseTime &&
            detailActivityStartTime == other.detailActivityStartTime &&
            detailActivityResumeTime == other.detailActivityResumeTime &&
            firstUiFrameStartTime == other.firstUiFrameStartTime &&
            firstUiFrameEndTime == other.firstUiFrameEndTime
    }

    /**
     * Folds the same nineteen properties in equals order with the usual multiply-by-31 step, and
     * Int overflow simply wraps. The hash reads mutable fields, so it changes as timings are
     * stamped. A record used as a hash key or set element and then updated can no longer be found
     * there.
     */
    override fun hashCode(): Int {
        var result = awemeId.hashCode()
        result *= 31
        result += tagType
        result *= 31
        result += startTime.hashCode()
        result *= 31
        result += clickHandlingDuration.hashCode()
        result *= 31
        result += activityTransitDuration.hashCode()
        result *= 31
        result += feedTraversalDuration.hashCode()
        result *= 31
        result += enterDetailActivityTime.hashCode()
        result *= 31
        result += detailActivityCreateTime.hashCode()
        result *= 31
        result += detailFragmentViewCreatedTime.hashCode()
        result *= 31
        result += detailFragmentOnCreateViewCost.hashCode()
        result *= 31
        result += detailFragmentOnViewCreatedCost.hashCode()
        result *= 31
        result += detailFragmentOnResumeCost.hashCode()
        result *= 31
        result += replyFragmentOnCreateViewCost.hashCode()
        result *= 31
        result += replyFragmentOnViewCreatedCost.hashCode()
        result *= 31
        result += chatActivityPauseTime.hashCode()
        result *= 31
        result += detailActivityStartTime.hashCode()
        result *= 31
        result += detailActivityResumeTime.hashCode()
        result *= 31
        result += firstUiFrameStartTime.hashCode()
        result *= 31
        return result + firstUiFrameEndTime.hashCode()
    }

    /**
     * Prints every property in declaration order, so unset timings appear as -1.
     */
    override fun toString(): String {
        return "RecentOpenedAwemeInfo(" +
            "awemeId=$awemeId, " +
            "tagType=$tagType, " +
            "startTime=$startTime, " +
            "clickHandlingDuration=$clickHandlingDuration, " +
            "activityTransitDuration=$activityTransitDuration, " +
            "feedTraversalDuration=$feedTraversalDuration, " +
            "enterDetailActivityTime=$enterDetailActivityTime, " +
            "detailActivityCreateTime=$detailActivityCreateTime, " +
            "detailFragmentViewCreatedTime=$detailFragmentViewCreatedTime, " +
            "detailFragmentOnCreateViewCost=$detailFragmentOnCreateViewCost, " +
            "detailFragmentOnViewCreatedCost=$detailFragmentOnViewCreatedCost, " +
            "detailFragmentOnResumeCost=$detailFragmentOnResumeCost, " +
            "replyFragmentOnCreateViewCost=$replyFragmentOnCreateViewCost, " +
            "replyFragmentOnViewCreatedCost=$replyFragmentOnViewCreatedCost, " +
            "chatActivityPauseTime=$chatActivityPauseTime, " +
            "detailActivityStartTime=$detailActivityStartTime, " +
            "detailActivityResumeTime=$detailActivityResumeTime, " +
            "firstUiFrameStartTime=$firstUiFrameStartTime, " +
            "firstUiFrameEndTime=$firstUiFrameEndTime" +
            ")"
    }
}
