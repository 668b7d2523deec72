/*
 * View state for a group rename: button loading, input focusability, update outcome.
 */
package app.ui

data class ChangeGroupNameState(
    val isButtonLoading: Boolean,
    val isEditTextFocusable: Boolean,
    val updateSuccess: ResultHolder<Boolean>,
    val updateError: ApiError?
) : ViewState
