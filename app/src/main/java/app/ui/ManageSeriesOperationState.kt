package app.ui

/**
 * ViewState of ManageSeriesViewModel.
 */
data class ManageSeriesOperationState(
    /** Async state for the submit-series operation */
    val submitSeriesResponse: LoadState3<Unit> = AsyncUninitialized,
    val enterFrom: String? = "",
    val entryPoint: String? = "",
    val isNewCollection: Boolean? = false,
) : ViewState
