/*
 * Mutable settings for the out-push guide panel: panelType picks the sheet UI and the logged
 * pop_up_type, while enterFrom, enterMethod, trigger and location feed event logging.
 */
package app.ui

data class GuideOutPushParam(
    var panelType: String = "normal", // toggle, normal, customized_ui_edm
    var enterFrom: String = "",
    val enterMethod: String = "",
    var trigger: String = "",
    val avatar: String? = null,
    val location: String = "",
    var triggerTS: Long = 0L,
    var currentFreqCtrl: Long = 0L,
    var filterReason: String = "",
    var panelElementsConfig: PanelElementsConfig? = null, // case: elements ui
    var panelFilterConfig: PanelFilterConfig? = null,
    val panelActionConfig: Any? = null,
    var popupTriggerId: String = "",
)
