/*
 * Keeps CelebrationEntranceKeva's per-user repo in step with account changes.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 记录用户变更的监听，用于更新keva仓库
 */
object CelebrationUserChangeListener : AccountListener {
    override fun onAccountChanged(state: Int, user: User?, user2: User?) {
        // Only a switch to a different, non-null user rebinds; a change to null keeps the previous
        // repo.
        if (user?.uid != user2?.uid && user2 != null) {
            CelebrationEntranceKeva.keva = Keva.getRepo("celebration_entrance_keva_${user2.uid}")
        }
    }
}
