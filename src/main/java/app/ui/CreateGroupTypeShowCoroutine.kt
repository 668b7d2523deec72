/*
 * Reports the group type screen being shown, with the entry point, the current status and the
 * current user's tags as parameters.
 */
package app.ui

/**
 * 用于 ttsocial_create_group_type_show 事件上报
 */
class CreateGroupTypeShowCoroutine(
    private val sender: EventSender,
    private val enterFrom: String,
    private val status: String
) {
    
    suspend fun logCreateGroupTypeShow() {
        val params = ParamMap4().apply {
            put("enter_from", enterFrom)
            // Named "status" here, not "to_status" as in the click event.
            put("status", status)
            put("group_owner_account_type", fetchUserTags(getCurrentUid()))
        }
        params.put("group_owner_account_type", fetchUserTags(getCurrentUid()))
        sender.sendEvent("ttsocial_create_group_type_show", params)
    }
}
