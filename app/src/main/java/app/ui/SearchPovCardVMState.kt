package app.ui

/**
 * pov 关联事件state
 */
data class SearchPovCardVMState(
    val commonMobParams: Map<String, String> = mapOf(),
    val isDefaultShowMap: Map<Int, Boolean> = mapOf(),
    val showedHighlightTextItemSet: Set<String> = setOf(), // 记录已经显示的高亮文字
    val markdownTextClickableEvent: OneShot<Boolean>? = null, // 事件：markdown文本框可点击
    val cardVersion: Long = 0L,
    val asyncRenderMarkdownTasks: Set<String> = setOf(),
    val asyncRenderMarkdownSuccessEvent: OneShot<String>? = null,
    val currentTab: String? = null, // 当前tab KEY
    val currentTabEvent: OneShot<String>? = null, // 事件：tab切换
    val currentSubIndex: Int? = null, // 当前子卡片index
) : ViewState
