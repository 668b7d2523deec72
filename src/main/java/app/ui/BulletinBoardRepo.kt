/*
 * Hands out a Keva store scoped to the current user's uid, keeping only the most recent user's
 * store in memory and opening a replacement whenever the uid changes.
 */
package app.ui

import com.bytedance.keva.Keva

object BulletinBoardRepo {
    private var cache: Pair<String, Keva>? = null
    fun getRepo(): Keva {
        val currentUserId = (AccountServiceProvider.userService() as AccountUserServiceImpl).curUser?.uid ?: ""
        val temp = cache
        return if (temp == null) {
            // For example, uid 42 opens the store named bulletin_board_pre_join_legal_tips_42.
            val ins = Keva.getRepo("bulletin_board_pre_join_legal_tips_%s".format(currentUserId))
            cache = currentUserId to ins
            ins
        } else {
            if (temp.first == currentUserId) {
                temp.second
            } else {
                val ins = Keva.getRepo("bulletin_board_pre_join_legal_tips_%s".format(currentUserId))
                cache = currentUserId to ins
                ins
            }
        }
    }
}
