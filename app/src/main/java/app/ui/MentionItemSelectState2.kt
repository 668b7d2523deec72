/*
 * Describes a single mention select or unselect event, with its uid, index and where it came from.
 */
package app.ui

data class MentionItemSelectState2(
    // 代表被选中的 uid
    val uid: String = "",
    // 代表被选中的下角标
    val index: Int = -1,
    // 代表当前状态：选中 or 取消选择
    val isSelect: Boolean = true,
    // 代表这个选中事件是否来自搜索
    val isFromSearch: Boolean = false,
    val isFromQuickMention: Boolean = false,
) {
    /**
     * The text leaves out the trailing 2 of the class name, so logs show MentionItemSelectState.
     */
    override fun toString(): String =
        "MentionItemSelectState(uid=$uid, index=$index, isSelect=$isSelect, isFromSearch=$isFromSearch, " +
            "isFromQuickMention=$isFromQuickMention)"
}
