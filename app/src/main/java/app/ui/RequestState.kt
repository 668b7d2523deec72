/*
 * View state pairing a status string with an optional Throwable, both defaulted.
 */
package app.ui

data class RequestState(
    val status: String = "",
    val e: Throwable? = null
) : ViewState
