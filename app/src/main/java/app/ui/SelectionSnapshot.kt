package app.ui

/**
 * 媒体选择快照
 */
data class SelectionSnapshot(
    val mediaPathList: List<String>?
)
