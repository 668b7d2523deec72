/*
 * Holds the view state for the single title bar's center area, and every field has a default, so
 * an empty state needs no arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class SingleTitleBarCenterState(
    val user: IMUser? = null,
    val activityStatusViewData: ActivityStatusData? = null,
    val activityStatusTextWithType: ActivityStatusText? = null,
    val recalculateHint: OneShot<Boolean> = OneShot(false),
    val isTyping: Boolean = false,
    val hint: String = ""
) : ViewState
