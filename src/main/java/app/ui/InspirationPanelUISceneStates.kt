/*
 * Panel UI state: visible, empty title, index 0 and a loading page stamped at creation; one-shot
 * events start null.
 */
package app.ui

data class InspirationPanelUISceneStates(
    val showOrHideViewAnim: Boolean = true,
    val title: String = "",
    val currentIndex: Int = 0,
    val page: PanelState = PanelLoadingState(System.currentTimeMillis()),
    val clearSelectEvent: ConsumeOnce<Unit?>? = null,
    val selectEvent: ConsumeOnce<Int>? = null,
    val refreshEvent: ConsumeOnce<RefreshEvent?>? = null,
)
