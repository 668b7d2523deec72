/*
 * View state with two optional one-shot flags for a page fetch succeeding or failing.
 */
package app.ui

data class SubManagementPageState(
        val eventPageFetched: OneShot<Boolean>? = null,
        val eventPageFetchFailed: OneShot<Boolean>? = null
) : ViewState
