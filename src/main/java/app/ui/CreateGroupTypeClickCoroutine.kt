/*
 * Sends one click event whose parameters carry the entry point, the target status and the current
 * user's tags.
 */
package app.ui

class CreateGroupTypeClickCoroutine(
    private val sender: EventSender,
    private val enterFrom: String,
    private val toStatus: String
) {
    
    suspend fun logCreateGroupTypeClick() {
        val params = ParamMap4().apply {
            put("enter_from", enterFrom)
            put("to_status", toStatus)
            // The event is sent only after this tag lookup returns.
            put("group_owner_account_type", fetchUserTags(getCurrentUid()))
        }
        sender.sendEvent("ttsocial_create_group_type_click", params)
    }
}
