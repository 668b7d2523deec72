package app.ui

/**
 * 预加载记录
 *
 * @property id 任务 ID
 * @property successCount 预加载成功次数
 * @property failCount 预加载失败次数
 * @property commitCount 提交次数
 */
data class PreloadRecord3(
    val id: String,
    var successCount: Long,
    var failCount: Long,
    var commitCount: Long,
    var sequenceNum: Long
) {
    override fun toString(): String =
        "PreloadRecord(id=$id, successCount=$successCount, failCount=$failCount, commitCount=$commitCount, sequenceNum=$sequenceNum)"
}
