package app.ui

/**
 * 组件标准化状态：全部组件、有效组件、请求 slot、占用 slot 与请求展示的组件列表。
 */
data class FcpStandardizeState(
    val totalComponents: List<String>,
    val validComponents: List<String>,
    val requestSlotComponents: List<String>,
    val occupiedSlotComponents: List<String>,
    val requestDisplayedComponents: List<String>
)
