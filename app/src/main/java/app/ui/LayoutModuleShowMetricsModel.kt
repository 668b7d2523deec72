/*
 * Metrics record for a layout show event; the switch fields default to empty strings, and only
 * isSwitchSuccess is mutable, so it can be set after construction.
 */
package app.ui

data class LayoutModuleShowMetricsModel (
    val actionType: String,

    val curLayoutId: String,

    val curLayoutKey: String,

    val curPanelLayoutType: String,

    val switchLayoutId: String = "",

    val switchLayoutKey: String = "",

    val switchLayoutStyle: String = "",

    var isSwitchSuccess: String = "",

    val panelLayoutList: List<String> = emptyList(),
    val panelType: String = "",

    val fromPage: String
)
