package app.ui

/**
 * Poi收藏夹所在的列表
 *
 * @param fromPoiId 起始poi的id
 */
data class PoiCollectListHierarchyData(
    val fromPoiId: String? = null
) : InterceptDataHierarchy
