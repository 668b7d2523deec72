package app.ui

// 补偿组数据变化
data class LinkMicCompensateGroupListChangeParam(
    val invokeId: String? = "",
    val rechargeReason: RechargeSource.SourceDataChange,
    val isForce: Boolean = true,
    val archDataError: Boolean = false
)
