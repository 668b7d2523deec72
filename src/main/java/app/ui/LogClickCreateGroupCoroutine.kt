/*
 * Tracks a create group click carrying the entry point, a fixed has_menu of "0" and the user's
 * tags.
 */
package app.ui

class LogClickCreateGroupCoroutine(private val enterFrom: String) {
    
    /**
     * 埋点：点击“创建群聊”
     */
    suspend fun logClickCreateGroup() {
        kotlin.run {

            val params = ParamMap4().apply {
                put("enter_from", enterFrom)
                put("has_menu", "0")
                // The template turns the tags into a string, so a null result is sent as "null".
                put("group_owner_account_type", "${getUserTags(getCurrentUid())}")
            }
           ServiceLocator15.instance.flush()
            EventTracker43.trackEventAll("click_create_group",params)
        }
    }
}
