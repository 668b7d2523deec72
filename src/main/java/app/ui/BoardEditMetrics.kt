/*
 * Per-session timing and outcome record for board editing, using -1 for timestamps not yet
 * recorded and zero-started counters.
 */
package app.ui

/**
 * Every field is mutable, so callers stamp each phase in place as it happens.
 */
data class BoardEditMetrics(
    var boardInitialPreviewStartTs: Long = -1,
    var boardInitialPreviewReadyTs: Long = -1,
    var boardEditItemStartTs: Long = -1, //开始渲染
    var boardEditItemReadyTs: Long = -1, //渲染完成
    var boardEditItemUpsertStartedTs: Long = -1, //开始上传
    var boardItemUpsertFinishedTs: Long = -1, //上传完成
    var boardPreviewReadyTs: Long = -1,
    var boardItemUpsertCount: Int = 0,
    var totalBoardItemUpsertReadyDuration: Long = 0,
    var boardUpsertStartTs: Long = -1,
    var boardUpsertFinishedTs: Long = -1,

    var boardEditError: String? = null,
) : TimestampRange()
