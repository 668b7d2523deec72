package app.ui

// 关系列表缓存数据
data class RelationListCacheData(
    val storeTime: Long,
    val listData: List<DiffItem2>,
    val relationPayload: ListPayload
)
