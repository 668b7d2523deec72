/*
 * Checks the fragment's current nickname input with the blue-verified flag set to 1.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showNewBlueVDialog(fragment: ProfileEditNicknameFragment) {

    val nick = fragment.inputText

    val checkResult = NicknameChecker.checkNickname(1, nick)

    // The check runs on the caller's context, and only the dialog switches to Main.
    withContext(Dispatchers.Main) {
        fragment.showBlueVerifiedDialog(checkResult)
    }
}
