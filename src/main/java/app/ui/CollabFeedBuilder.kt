/*
 * Turns a post's collaborator info into a list of UI items, and a creator's posts into a list of
 * preview items. For each collaborator, buildCollabList checks whether the current user is the
 * author or a collaborator, then sorts the item into the main section or the extra section. It
 * puts an optional section marker between the two lists. Both builders return new mutable lists,
 * and they return an empty list when there is nothing to show.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User

object CollabFeedBuilder {
    fun buildCollabList(aweme: Aweme?): List<Any> {
        // If the post or its collabInfo is null, no rows are built.
        val collabInfo = aweme?.collabInfo ?: return emptyList()
        val collaborators = collabInfo.collaborators
        val curUser = AccountProxy.userService().curUser
        // The current user counts as a collaborator only through a status-1 entry, so a status-2
        // entry for them does not enable the invited-pending row.
        val isCurUserCollaborator = collaborators.any {
            it.user.uid == curUser.uid && it.collabStatus == 1
        }
        val isAuthorCurUser = aweme.author?.isCurrentUser() == true
        val hList = mutableListOf<Any>()
        val pendingList = mutableListOf<Any>()
        val eList = mutableListOf<Any>()

        // Example with collaborators [A author, B status 2, C status 1], where the current user is
        // A: pendingList becomes [A, B], eList becomes [C as pending], and the result is [A, B,
        // section(0), C].
        collabInfo.collaborators.forEach { collab ->
            if (collab.user.uid == getAuthorUid(aweme)) {
                // The author is always placed first
                ListProtector.add(
                    pendingList,
                    0,
                    CollabFeedItem(
                        type = 0,
                        user = collab.user,
                        isExpand = isCollabEntryVisible(aweme),
                        aweme = aweme,
                        isPending = false
                    )
                )
                // The author entry skips every later check, so the author never also lands in
                // eList.
                return@forEach
            }
            // Status-2 collaborators stay in the main section, and the row type is 2 when that
            // collaborator is the current user.
            if (collab.collabStatus == 2) {
                pendingList += CollabFeedItem(
                    type = if (collab.user.isCurrentUser()) 2 else 1,
                    user = collab.user,
                    aweme = aweme,
                    isPending = false
                )
            }
            // Only the author sees status-1 collaborators, and they are flagged as pending.
            if (isAuthorCurUser && collab.collabStatus == 1) {
                eList += CollabFeedItem(
                    type = 1,
                    user = collab.user,
                    aweme = aweme,
                    isPending = true
                )
            }
            // A non-author current user with a status-1 entry gets their own invited-pending row
            // instead of a regular collaborator row.
            if (isCurUserCollaborator && collab.user.isCurrentUser() && !isAuthorCurUser) {
                eList += CollabInvitedPendingItem(
                    user = collab.user,
                    aweme = aweme
                )
            }
        }
        hList += pendingList
        if (eList.isNotEmpty()) {
            // The section marker comes before the extra items only in the author's view; other
            // users see those items directly after the main list.
            if (isAuthorCurUser) {
                hList += CollabFeedSectionItem(0)
            }
            hList += eList
        }
        return hList
    }

    fun User.isCurrentUser(): Boolean {
        return AccountProxy.userService().getCurUserId() == this.uid
    }

    /**
     * This is true only if the author is missing or is not the current user, the experiment value
     * is 3, and the device's isPad() is not 1.
     */
    fun isCollabEntryVisible(aweme: Aweme): Boolean {
        val authorUser = aweme.author
        return (authorUser == null || !authorUser.isCurrentUser()) &&
                CollabEntryExperiment.value() == 3 &&
                DeviceInfoHolder.instance.provider().deviceInfo().isPad() != 1
    }

    /**
     * Lists under four posts become plain items. Longer lists give three plain items plus the
     * fourth as the bottom item, and anything past index 3 is dropped; for example, six posts
     * yield four items.
     */
    fun buildCreatorPostList(creator: User, creatorPosts: List<Aweme>): List<Any> {
        if (creatorPosts.isEmpty()) return emptyList()
        val hList = mutableListOf<Any>()
        if (creatorPosts.size < 4) {
            return creatorPosts.map {
                CollabCreatorPostItem(
                    aweme = it,
                    creator = creator,
                    isBottom = false
                )
            }
        }
        // The first three posts, then the fourth one as the bottom item
        val firstTrunk = creatorPosts.take(3).map {
            CollabCreatorPostItem(
                aweme = it,
                creator = creator,
                isBottom = false
            )
        }
        hList += firstTrunk
        // The cast assumes index 3 holds an Aweme, and the size check above guarantees that index
        // exists.
        val middle = ListProtector.get(creatorPosts, 3) as Aweme
        hList += CollabCreatorPostItem(
            aweme = middle,
            creator = creator,
            isBottom = true
        )
        return hList
    }
}
