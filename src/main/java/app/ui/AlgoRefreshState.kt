/*
 * UI state with a refreshing flag that defaults to null rather than false.
 */
package app.ui

data class AlgoRefreshState(
    val isRefreshing: Boolean? = null
) : UIState
