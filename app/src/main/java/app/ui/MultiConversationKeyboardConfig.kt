package app.ui

/**
 * 多会话键盘开关
 * */
@SettingKey("tako_multi_conversation_keyboard_enable")
object MultiConversationKeyboardConfig {

    /**
     * 延迟读取的开关值
     * */
    val enabledValue = lazy { false }

    /**
     * 读取当前开关状态
     * @return true 表示启用多会话键盘，false 表示关闭
     */
    @JvmStatic
    fun isEnabled(): Boolean = enabledValue.value
}
