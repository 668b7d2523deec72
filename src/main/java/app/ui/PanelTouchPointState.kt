/*
 * View state that carries an optional text touch point, null by default.
 */
package app.ui

data class PanelTouchPointState(
    val tpData: LiveTouchPoint<TouchPointText, Marker>? = null
      ) : ViewState
