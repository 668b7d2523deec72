/*
 * View state holding the tab list data, which is null by default.
 */
package app.ui

data class PoiMapModeNavTopState(val tabListData: List<PoiRevisitListener>? = null) : ViewState
