/*
 * Holds whether the input entrance is visible, with optional friends ID info.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo

data class InputEntranceState(
    val visible: Boolean,
    val friendsIDInfo: FriendsIDInfo?,
)
