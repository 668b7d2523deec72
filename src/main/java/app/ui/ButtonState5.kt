/*
 * A full snapshot of one button's state with every field required; ButtonStateUpdateEvent carries
 * the same fields as optional values.
 */
package app.ui

data class ButtonState5 (
    val type: ButtonStyle7, // 按钮类型
    val isEnable: Boolean, // 按钮是否可用
    val text: String, // 按钮文本
    val isVisible: Boolean, // 按钮是否可见
    val isLoading: Boolean // 按钮是否加载中
) {
    override fun toString(): String =
        "ButtonState(type=$type, isEnable=$isEnable, text=$text, isVisible=$isVisible, isLoading=$isLoading)"
}
