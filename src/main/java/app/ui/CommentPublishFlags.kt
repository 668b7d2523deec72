/*
 * Reads the comment photo publish bit flags from settings and caches them per user. The settings
 * are read again only when the current user id differs from the cached one.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp

object CommentPublishFlags {
    // Last user id and the flags read for that user
    private var cache: Pair<String, Int> = "" to 0

    private fun getFlags(): Int {
        val account = ServiceLocator31.getService() as AccountUserServiceImpl
        val userId = account.curUserId
        if (userId == cache.first) {
            return cache.second
        }
        val flags = SettingsManager2.getPrimaryProvider()
            .getInt(31744, 0, "comment_photo_publish", true)
        cache = userId to flags
        return flags
    }

    fun isFlag1Set(): Boolean = (getFlags() and 1) == 1

    fun isFlag2Set(): Boolean = (getFlags() and 2) == 2

    fun canPublish(): Boolean {
        // Publishing is allowed when bit 4 is set or either of two other switches is on. For
        // example, flags 5 make isFlag1Set and canPublish true and isFlag2Set false.
        return ((getFlags() and 4) == 4) || CommentSettingFlags.isFlag1(false) || CommentWithStickerExp.isEnabled()
    }
}
