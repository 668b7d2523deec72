/*
 * Holds the actions a recommended-user card offers: opening a chat, sharing, adding a friend,
 * reporting, opening the mutual-friends list, and showing the follow popup on a card click. Each
 * action reads tracking fields from a CardStatus2 and hands the work to a service or task object.
 * The object has no fields, so no state is kept between calls. trackUserCardClick builds
 * TrackerParams, derives follow and relation codes from the user and page sources, and shows the
 * popup only when the context resolves to an activity.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.service.IIMChatService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility

object RecUserActions {

    fun openChatWithUser(context: Context, user: RecUser, status: CardStatus2?) {
        val chatService: IIMChatService = IMServiceProvider.getIMService(false).imChatService
        // A null status leaves all three tracking fields null.
        val params = EnterChatParams(context, IMUser.toImUser(user)).apply {
            enterFromForMob = status?.enterFrom
            enterMethodForMob = status?.enterMethod
            previousPage = status?.previousPage
        }
        chatService.gotoChatWithCheckPermission(params, null)
    }

    /**
     * Here `user` supplies the tracking fields and `status` becomes the share position.
     */
    fun shareUser(activity: ShareTarget, user: CardStatus2, status: Int?) {
        RecUserShareTask().apply {
            target = activity
            trackingSource = user.trackingSource
            enterFrom = user.enterFrom
            clickPosition = user.clickPosition
            enterMethod = user.enterMethod
            sharePosition = status
        }.execute()
    }


    fun addFriend(target: FollowAction3, status: CardStatus2) {
        RecFriendTask().apply {
            this.target = target
            trackingSource = status.trackingSource
        }.execute()
    }

    fun reportUser(user: RecUser, activity: LifecycleOwner) {
        // The user's uid is used as both the owner and the object id of a report of type "user".
        val builder = Uri.Builder()
            .appendQueryParameter("owner_id", user.uid)
            .appendQueryParameter("object_id", user.uid)
            .appendQueryParameter("report_type", "user")
        ComplianceServiceProvider.getReportService().report(activity.getHostActivity(), builder)
    }

    fun openMutualFriendsList(
        context: Context,
        owner: LifecycleOwner,
        user: RecUser,
        ability: IUserCardListAbility,
        trackAbility: RecUserCellTrackAbility,
        status: CardStatus2?) {
        // The share call gets a WeakHandler around a UserCardHandler built from all the inputs.
        val weakHandler = WeakHandler(UserCardHandler(context, owner, user, ability, trackAbility, status))
        val activity = owner.getHostActivity()
        val matchAwemeList: List<Aweme> = user.matchedFriendStruct.getAwemeList()
        // Sharing runs only when shareInfo is present, though shareInfo itself is not passed on. A
        // null aliasPermission is sent as 0.
        user.shareInfo?.let {
            ShareServiceHolder.instance.shareMatchedFriends(
                weakHandler,
                activity,
                user,
                matchAwemeList,
                "",
                "maf_list",
                user.aliasPermission ?: 0
            )
        }
    }


    fun trackUserCardClick(
        context: Context,
        user: RecUser,
        trackAbility: RecUserCellTrackAbility,
        status: CardStatus2?
    ) {
        // A null status falls back to the status that the track ability's provider returns.
        val cardStatus = status ?: trackAbility.status.invoke()

        // resolvedFrom uses enterFromOverride and falls back to enterMethod. It later decides
        // whether the click counts as coming from a rec label.
        val tracker = TrackerParams(
            triggerFrom = cardStatus.enterFrom,
            user = user,
            resolvedFrom = cardStatus.enterFromOverride ?: cardStatus.enterMethod,
            fallbackFrom = null,
            previousPage = cardStatus.previousPage,
            sourceId = cardStatus.sourceId,
            imprOrder = user.imprOrder,
            isReconstructionV2 = null,
            currentCardType = CardType10.CARD.type,
            rankIndex = cardStatus.rankIndex,
            extraParams = mutableMapOf<String, String?>(
                "source_page" to cardStatus.sourcePage,
                "light_interaction_enter_method" to cardStatus.lightInteractionEnterMethod,
                "light_interaction_position" to cardStatus.lightInteractionPosition
            ),
            sourcePage = cardStatus.sourcePage,
            clickPosition = cardStatus.clickPosition,
            subPageType = cardStatus.subPageType,
            subPageId = cardStatus.subPageId
        )
        val builder = RecTrackBuilder().apply {
            withUid(user.uid)
            withSecUid(user.secUid)
            params.followStatus = user.followStatus
            params.followerStatus = user.followerStatus
            params.isAccuratePrivate = user.isAccuratePrivateAccount
            // The target status is the flip of the current one: UNFOLLOW maps to FOLLOWED, and any
            // other value, FOLLOWED included, maps to UNFOLLOW.
            params.targetFollowStatus =
                if (user.followStatus == FollowStatus2.UNFOLLOW.value) {
                    FollowStatus2.FOLLOWED.value
                } else {
                    FollowStatus2.UNFOLLOW.value
                }
            params.enterFrom = tracker.triggerFrom
            // The first match wins. A "click_rec_label" source gives 26 even for mutual users;
            // otherwise a mutual user gives 20; anything else takes the code FollowStatusChecker
            // derives from triggerFrom.
            params.relationType =
                when {
                    tracker.resolvedFrom == "click_rec_label" -> 26
                    user.isMutual -> 20
                    else -> FollowStatusChecker.checkStatus(tracker.triggerFrom)
                }
            // 卡片用户非互关时才计算次级关系类型
            val trackedUser: User? = tracker.user
            // A rec-label click uses triggerFrom's code. Otherwise, a non-empty previousPage whose
            // code differs from triggerFrom's supplies its own code, and anything else gives 0.
            // For example, two pages that map to the same code give 0.
            params.subRelationType =
                if (trackedUser == null || !trackedUser.isMutual) {
                    when {
                        tracker.resolvedFrom == "click_rec_label" -> FollowStatusChecker.checkStatus(tracker.triggerFrom)
                        !tracker.previousPage.isNullOrEmpty() &&
                            FollowStatusChecker.checkStatus(tracker.previousPage) !=
                            FollowStatusChecker.checkStatus(tracker.triggerFrom) ->
                            FollowStatusChecker.checkStatus(tracker.previousPage)
                        else -> 0
                    }
                } else {
                    0
                }
            params.isPrimary = true
            params.user = user
            params.accurateRecType = user.accurateRecType
            // The key is the hash of the RecUserActions singleton, so it is the same for every
            // click within a process.
            params.hashKey = this@RecUserActions.hashCode().toString()
        }.build()

        (context.asActivity()?.let { act ->
            RelationManager.instance.popupManager().controllerFor(act)
        })?.showPopup(builder, tracker, null)

    }

}
