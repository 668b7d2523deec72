package app.ui

/**
 * 录制日志
 *
 */
data class RecordLog(

    /**
     * 合拍完成时间
     */
    val concatFinishTime: Long = 0L,

    /**
     * 准备进入编辑页
     */
    val enterEditTime: Long = 0,

    /**
     * 点下一步的原因
     */
    val goNextReason: String = ""
)
