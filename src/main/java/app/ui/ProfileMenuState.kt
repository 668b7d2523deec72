/*
 * View state for the profile menu: OneShot-wrapped result, error and scroll events, plus a
 * visibility flag.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.menu.data.ProfileMenuData

data class ProfileMenuState(
    val requestResult: OneShot<ProfileMenuData>? = null,
    val requestError: OneShot<Throwable> = OneShot(),
    val isVisible: Boolean = false,
    val scrollChanged: OneShot<Unit>? = null
) : ViewState
