package app.ui

/**
 * 用户最终确定的物流信息
 */
public data class AggregateLogisticPanelResult(
    val selectedLogisticInfoList: List<SelectedLogisticInfo>,
)
