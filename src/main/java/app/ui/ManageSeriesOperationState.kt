package app.ui

/**
 * ViewState of ManageSeriesViewModel.
 */
data class ManageSeriesOperationState(
    /** Async state for the submit-series operation */
    val submitSeriesResponse: AsyncState<Unit> = AsyncUninitialized,
    val enterFrom: String? = "",
    val entryPoint: String? = "",
    val isNewCollection: Boolean? = false,
) : ViewState
