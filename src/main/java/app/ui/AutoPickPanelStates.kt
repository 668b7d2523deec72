/*
 * Holds one immutable snapshot of the auto-pick panel's UI: cover URIs and their total, theme,
 * strategy, mode and error, plus one-shot events for showing, dismissing and resetting.
 */
package app.ui

data class AutoPickPanelStates(

        val sheetShownEvent: ConsumeOnce<Unit>? = null,

        val coverUris: List<String> = emptyList(),

        val totalCoverCount: Int = 0,

        val themeName: String = "",

        val strategyType: String? = null,

        val repickDoneToken: Long = 0,

        val panelMode: PanelMode = PanelMode.CONTENT,

        val errorType: PanelErrorType? = null,

        val dismissEvent: ConsumeOnce<Unit>? = null,

        val resetSessionEvent: ConsumeOnce<Unit>? = null,

)
