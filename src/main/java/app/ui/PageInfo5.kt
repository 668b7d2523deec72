package app.ui

/**
 * PageInfo 类，用于描述一个页面的信息，包括页面类型和标签键。
 */
class PageInfo5(
    val pageType: ContentPageType,  // 页面类型
    val tabKey: String   // 该页面的 tab 键值
    ) {
    /**
     * 比较两个 PageInfo 对象是否相等，基于它们的页面类型和 tab 键值。
     *
     * @param other 另一个对象，预期是一个 PageInfo 实例。
     * @return 如果两个对象相等，则返回 true，否则返回 false。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.ui.PageInfo5) return false
        // The page type and the tab key must both match.
        if (pageType != other.pageType) return false
        if (tabKey != other.tabKey) return false
        return true
    }

    /**
     * 计算 PageInfo 对象的哈希码。
     * 哈希码由页面类型和 tab 键值计算得出，用于哈希表操作。
     *
     * @return 页面对象的哈希码。
     */
    override fun hashCode(): Int {
        var result = pageType.hashCode()
        // Only pageType and tabKey feed the hash, which matches equals.
        result = 31 * result + tabKey.hashCode()
        return result
    }

    /**
     * 将 PageInfo 对象转换为字符串表示。
     *
     * @return 页面对象的字符串表示，包含页面类型和 tab 键值。
     */
    override fun toString(): String {
        // The printed label is "PageInfo", not the class name.
        return "PageInfo(pageType=${pageType}, tabKey=${tabKey})"
    }
}
