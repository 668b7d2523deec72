/*
 * Long-press panel state that reports ready only when it holds at least one action button.
 */
package app.ui

/**
 * 默认长按操作面板状态。
 *
 * @property actionList 面板中显示的所有操作按钮列表。
 */
data class DefaultLongPressViewProtocolState<out T : Enum<T>>(
    val actionList: List<ButtonItem<T>>
) : SheetVisibilityCheck {
    override fun isReady(): Boolean {
        return actionList.isNotEmpty()
    }
}
