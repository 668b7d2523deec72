package app.ui

/**
 * CCDC添加卡片的Hierarchy数据
 */
data class CCDCAddCardHierarchyData(
    val placeHolder: String = ""
) : InterceptDataHierarchy
