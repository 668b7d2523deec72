/*
 * View state pairing a nullable search keyword with a clear event wrapped in OneShot.
 */
package app.ui

data class SearchBarData(
    val keyword: String?,
    val clearEvent: OneShot<Boolean>
) : ViewState
