/*
 * Mutable pair of nullable task type values, both null by default.
 */
package app.ui

public data class StrategyTaskTypeData public constructor(
    var consumptionTaskType: Int? = null,
    var taskTypeDetail: String? = null,
)
