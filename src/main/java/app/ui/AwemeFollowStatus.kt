/*
 * Returns the follow status of a feed item's author, null when the author's uid equals the current
 * user's id, and -1 when the item, its author or the author's status is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AwemeFollowStatus {

    /**
     * 获取Feed关注状态
     */
    fun getFollowStatus(aweme: Aweme?): Int? {
        // 自己的视频返回 null
        if (aweme?.getAuthorUid() == ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()) {
            return null
        }

        return aweme?.author?.followStatus ?: -1
    }
}
