/*
 * View state holding the current tab name, which defaults to a localized string, plus a refresh
 * flag.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal data class InboxSearchResultVMState(
    val nowTabName: String = ColorUtils10.getString(R.string.k2z),
    val needRefresh: Boolean = false
) : ViewState
