/*
 * Holds the page's load state for a list of profile components, starting at Uninitialized.
 */
package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents

data class ProfileIdentifierState(
    val pageState: LoadState<List<ProfileComponents>> = Uninitialized
) : ViewState
