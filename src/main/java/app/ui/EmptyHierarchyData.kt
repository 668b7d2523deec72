package app.ui

/**
 * 空数据Hierarchy 类型
 */
data class EmptyHierarchyData(
    val key: String = ""
) : InterceptDataHierarchy
