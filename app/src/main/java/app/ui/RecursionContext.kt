package app.ui

/**
 * 扫描上下文数据类
 */
data class RecursionContext(
    val visitedObjects: MutableSet<Int> = mutableSetOf(),
    var currentDepth: Int = 0,
    val totalPathsCollected: Int = 0,
    var skippedLargeCollections: Int = 0
)
