/*
 * Describes the analytics event sent when the danmaku switch is toggled; its parameters are built
 * as strings.
 */
package app.ui

/** 弹幕开关点击事件，记录用户切换弹幕显示状态的行为 */
data class DanmakuSwitchClickEvent(
    private val enterFrom: String,
    private val groupId: String,
    private val authorId: String,
    private val userId: String,
    /** current user is the author */
    private val isAuthor: Boolean,
    private val isOpen: Boolean,
    private val enterMethod: String,
    private val isLandscapeScreen: LandscapeState = LandscapeState.IS_NOT_LANDSCAPE,
) : AnalyticsEvent {
    override val eventName = "danmaku_switch_click"

    /**
     * The map is rebuilt on every read. is_author is sent as "1" or "0", status as "on" or "off",
     * and the landscape state as its value's string.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "enter_from" to ContextUtils.resolveEnterFrom(null, false, enterFrom),
            "group_id" to groupId,
            "author_id" to authorId,
            "user_id" to userId,
            "is_author" to if (isAuthor) "1" else "0",
            "status" to if (isOpen) "on" else "off",
            "enter_method" to enterMethod,
            "is_landscape_screen" to isLandscapeScreen.value.toString()
        )
}
