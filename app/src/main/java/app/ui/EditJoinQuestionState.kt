/*
 * Join-question editing state; defaults mean idle, empty text, disabled Done, no outcome.
 */
package app.ui

data class EditJoinQuestionState(
    val enableDone: Boolean = false,
    val curEditingJoinQuestion: String = "",
    val showLoading: Boolean = false,
    val updateSuccess: ResultHolder<kotlin.Unit>? = null,
    val updateFailed: ResultHolder<ApiError>? = null
) : ViewState
