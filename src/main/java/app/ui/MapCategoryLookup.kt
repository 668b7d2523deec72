package app.ui

/**
 * 根据分类名查找对应的 MapCategory
 *
 * @param category 分类名称
 * @return 匹配的 MapCategory，未找到则返回 null
 */
fun findByCategory(category: String?): MapCategory? =
    MapCategory.values().firstOrNull { it.category == category }
