/*
 * Fires a callback whenever string flags, recomputed on user-change events, differ from the last
 * snapshot; if the user is already logged in, construction snapshots the flags and fires once.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class AlertToneInitTask(
    private vararg val functions: () -> String,
    private val callback: () -> Unit,
) : UserUpdateListener {

    private val settings = AccountServiceHolder.instance.get()

    /**
     * Stays empty after a logged-out start, so the first handled event fires whenever any
     * functions were given.
     */
    private var cachedFlags: List<String> = emptyList()

    init {
        if (settings.isLogin) {
            cachedFlags = functions.map { it() }
            callback()
        }
    }

    override fun onUserChanged(
        type: Int,
        newUser: User?,
        oldUser: User?,
    ) {
        if (type != 4 && type != 1 && type != 2 && type != 13) {
            return
        }

        val flags = functions.map { it() }

        if (cachedFlags == flags) {
            return
        }

        cachedFlags = flags
        callback()
    }

}
