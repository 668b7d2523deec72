/*
 * View state for profile editing: an event-parameter builder plus three flags, all false by
 * default.
 */
package app.ui

import app.ui.EventParamsBuilder as ParamsBuilder

data class EditProfileSyncState(
    val profileEditStatus: ParamsBuilder = ParamsBuilder(),
    val shouldShowLoading: Boolean = false,
    val isDeletingNonProfit: Boolean = false,
    val shouldImpersonationButtonEnable: Boolean = false,
) : ViewState
