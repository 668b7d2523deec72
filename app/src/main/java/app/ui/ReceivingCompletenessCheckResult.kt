package app.ui

/**
 * 收件完整性检查结果
 */
data class ReceivingCompletenessCheckResult(
    val missingCount: Int,
    val missingIds: List<Long>,
    val missingMsgTypes: List<Int?>,
    val missingMsgSubtypes: List<Int?>,
    val missingConvIds: List<String>,
    val checkCount: Int,
    val pageCount: Int,
    val lastLogId: String
)
