/*
 * Holds the view state for editing a group's avatar, name and description, plus OneShot signals
 * for quitting, toasts and update errors.
 */
package app.ui

public data class EditGroupInfoState(
    val avatar: String,
    val curEditingAvatarFilePath: String?,
    val curEditingAvatarUri: String?,
    val showLoading: Boolean,
    val quitPage: OneShot<Boolean>,
    val showToast: OneShot<String>,
    val name: String,
    val showNameErrorHint: Boolean,
    val desc: String,
    val showDescErrorHint: Boolean,
    val enableSave: Boolean,
    val updateError: OneShot<ApiError>?,
) : ViewState
