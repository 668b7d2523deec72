/*
 * Forwards user updates to the avatar executor, launching a bind job on its scope only when both
 * the old and new users are non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS271S0300000_25

class AvatarUserChangeListener(val executor: SocialAvatarImageExecutor) : UserUpdateListener3 {
    override fun onUserUpdate(type: Int, oldUser: User?, newUser: User?) {
        if (newUser == null) return
        if (oldUser == null) return

        val imageExecutor = executor
        AvatarBinder4.launchBindJob(imageExecutor.scope, AwS271S0300000_25(newUser, oldUser, imageExecutor, 20))
    }
}
