/*
 * Reads and writes friends-tab flags and notice counts in Keva repositories. Counts are stored per
 * user id in one repo and their last-show times in another, and getNotifyCount combines the two
 * with a configured validity window.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * 好友 Tab Keva 数据持久层（依赖 Keva）
 */
object FriendsTabKevaStore {

    val friendsRepo: Keva = Keva.getRepo("friends_tab")
    val thresholdNumRepo: Keva = Keva.getRepo("not_enter_friends_with_threshold_notice_num")

    private val repoLazy = LazyFactory2.createLazy(ArrayGetter.getArr(575))
    private val thresholdRepoLazy = LazyFactory2.createLazy(ArrayGetter.getArr(576))
    val avatarInfoLazy = LazyFactory2.createLazy(ArrayGetter.getArr(577))

    fun getRepo(): Keva = repoLazy.value

    fun lastAvatarInfoKey(): String {
        return "last_avatar_info${(ServiceLocator14.getService() as AccountService).getCurUserId()}"
    }

    fun hasShownPermissionDialog(): Boolean = friendsRepo.getBoolean("has_shown_permission_dialog", false)

    fun markGuideDotShown() {
        friendsRepo.storeBoolean("has_shown_guide_dot", true)
    }

    /** 获取指定 key 的提醒数量，超出有效期时为 0 */
    fun getNotifyCount(userId: String?): Int {
        if (userId == null) return 0
        val currentTime = System.currentTimeMillis()
        val lastShowTime = thresholdRepoLazy.value.getLong(userId, currentTime)
        val thresholdHours = (FriendsTabAvatarConfig.noticeValidDuration.value as Number).toInt()
        // The time difference is in milliseconds and is compared directly with the configured
        // value. With no stored time the default is now, so the gap is zero and the stored count
        // is returned.
        return if (currentTime - lastShowTime > thresholdHours) 0
        else getRepo().getInt(userId, 0)
    }
}
