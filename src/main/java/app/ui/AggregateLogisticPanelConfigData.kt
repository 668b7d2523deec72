/*
 * Settings for the aggregated logistics panel; the no-argument constructor gives null texts, no
 * entries and usMode on.
 */
package app.ui

/**
 * 聚合物流弹窗配置
 */
public data class AggregateLogisticPanelConfigData(
    val trackParams: String?,
    val panelTitle: String?,
    val aggregationLogistics: List<AggregationLogistic>,
    val usMode: Boolean,
) {
    public constructor() : this(
        null,
        null,
        listOf(),
        true,
    )
}
