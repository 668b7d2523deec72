/*
 * When a route opened from a follow cell succeeds on the following-relation page, this logs a card
 * click. It then launches a coroutine that refreshes the follow view after a delay.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.AbsOpenResultCallback

class FollowRelationCallback(
    val cell: FollowItemCell,
    val extra: Int?
) : AbsOpenResultCallback() {
    override fun onSuccess(intent: Intent?) {
        super.onSuccess(intent)
        // On any other page type there is no log event and no refresh.
        if (cell.pageType() != "following_relation") return

        val event = FollowLogEvent().apply {
            // With no current item, rank is -1 and the ids are empty strings.
            rank = cell.currentItem()?.position ?: -1
            sourceId = cell.currentItem()?.groupId ?: ""
            toUserId = cell.currentItem()?.user?.uid ?: ""
            isFriend = if (cell.currentItem()?.user?.matchedFriendStruct != null) "1" else "0"
            clickType = "click_card"
            // The flags are sent as the strings "1" and "0"; a null user counts as not following.
            isFollowing = if (cell.currentItem()?.user?.let { IsFollowingChecker.isFollowing(it) } == true) "1" else "0"
            // A null extra is reported as card position "0".
            cardPosition = (extra ?: 0).toString()
        }
        event.report()

        launchJob(CoroutineScopeFactory.create(DispatcherProvider.dispatcher)) {
            cell.delayThenRefreshFollow()
        }
    }
}
