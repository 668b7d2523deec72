/*
 * Settings for the step after a group is created; each field has a default, so callers pass only
 * overrides.
 */
package app.ui

data class AfterGroupCreationParams(
    val createChatLandingPage: Int = ChatRoomType.CHAT_ROOM.value,
    val quickChatViewType: Int = 1,
    val trafficType: String = "",
    val callback: OnResultListener? = null,
    val businessExt: Map<String, Any?> = emptyMap()
)
