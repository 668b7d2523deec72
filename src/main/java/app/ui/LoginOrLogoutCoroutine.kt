/*
 * When the login state changes, this resolves a user id and fetches that user's social avatar
 * creation status on the IO dispatcher. The trace section wraps both steps.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginOrLogoutCoroutine(
    private val curUser: User?,
    private val fragment: I18nMyProfileFragment,
): suspend () -> Unit {
  override suspend operator fun invoke() {
    TraceLogger.beginSection("I18nMyProfileFragment@e77a.loginOrLogoutListener\$2\$1\$1")
    // A null curUser falls back to the fragment's current user id.
    val uid = curUser?.uid ?: fragment.currentUserId()
    withContext(Dispatchers.IO) {
      // This suspends until the fetch finishes, and the returned status is discarded.
      SocialAvatarStatusFetcher(fragment = fragment, uid = uid)()
    }
    TraceLogger.endSection("I18nMyProfileFragment@e77a.loginOrLogoutListener\$2\$1\$1")
  }
}
