/*
 * Base for avatar holders: subclasses supply the view and may build a player, while bindUser
 * records the bound user's uid, or null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.profile.model.User

abstract class BaseAvatarHolder {
    var tracker: UserCallback3? = null
    var currentUid: String? = null

    abstract fun getHolderView(): View

    open fun setupPlayer() {}

    open fun bindUser(user: User?) {
        val uid = if (user != null && (user is User)) user.uid else null
        if (uid != this.currentUid) {
            this.currentUid = uid
        }
    }
}
