/*
 * Status text tagged with its event type and optional level, extra uid, minute and group count;
 * EMPTY pairs an empty string with NO_STATUS.
 */
package app.ui

data class ActivityStatusTextWithType(
    val text: String,
    val eventTypeEnum: ActivityStatus2,
    val activityLevel: ActiveStatusType = ActiveStatusType.DEFAULT,
    val extraUid: String = "",
    val minimumMinute: Int = 0,
    val groupActiveMemberCnt: Int = 0
) {
    companion object {
        val EMPTY = ActivityStatusTextWithType("", ActivityStatus2.NO_STATUS)
    }
}
