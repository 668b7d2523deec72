/*
 * Routes clicks from many views through one View.OnClickListener class, where the
 * constructor-chosen `$t` picks a handler and the fields l0 and l1 carry that handler's inputs.
 * Two handlers are defined in the companion. onClick$98 filters the click, opens a user profile
 * route with tracking parameters, starts a background job, registers a result callback and then
 * posts one or two analytics events. onClick$99 gathers the clicked user, the host activity and an
 * entry source and passes them to a live badge service's bell-click handler. Each handler reads
 * and casts l0 and l1 at click time, so both must be set before the view can be clicked.
 */
package Y

import android.view.View
import androidx.lifecycle.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope
import app.ui.ActionType13
import app.ui.AuthorInfoSerializer
import app.ui.BellClickParameter
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.EventBuilder10
import app.ui.EventBuilder9
import app.ui.FeatureFlags96
import app.ui.FeedItem6
import app.ui.FollowBindUserContinuation
import app.ui.FollowEnterFrom
import app.ui.FollowInfoFactory
import app.ui.FollowRelationCallback
import app.ui.FollowTrackInfo
import app.ui.IsFollowingChecker
import app.ui.ListUtils16
import app.ui.StringBuilderUtils
import app.ui.TuxDialogHelper
import app.ui.UserItemPair
import app.ui.ViewClickThrottle2
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload

/**
 * `$t` is fixed at construction, while l0 and l1 are mutable, so the inputs can be reassigned but
 * the chosen handler cannot change.
 */
open class ACListenerS112S0200000_12(
    @JvmField val `$t`: Int,
    @JvmField var l0: Any?,
    @JvmField var l1: Any?
) : View.OnClickListener {

    companion object {
        /**
         * Handler for index 98. It expects l0 to hold a FeedItem6 and l1 to hold a User, and the
         * casts throw for any other content.
         */
        @JvmStatic
        fun `onClick$98`(listener: ACListenerS112S0200000_12, view: View) {
            // A throttled fast click returns before anything happens, including the analytics
            // events further down.
            if (ViewClickThrottle2.isFastClick(view)) {
                return
            }
            val feedItem6 = listener.l0 as FeedItem6
            // Items rejected by this check are also dropped here, with no navigation and no
            // events.
            if (FollowEnterFrom.shouldSkipClick(feedItem6)) {
                return
            }
            val user = listener.l1 as User
            // Only the navigation depends on a context. Everything after this block runs whether
            // or not the block was entered, so the events are still posted when the route is
            // skipped.
            if (view.context != null) {
                ServiceManager.get().getService(IUserProfilePreload::class.java).preload(user)
                val commerceUserLevel = user.commerceUserLevel
                val relation = feedItem6.relationType()
                // The source string depends on the item's relation type. The following and
                // follower relations each get their own fixed prefix followed by the item's
                // btmIndex value, so "follower_relation" with index 3 yields that prefix plus "3".
                // Any other value falls back to the fixed "c0.d0".
                val sourceBtm = if (relation == "following_relation") StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("c7945.d4673_i").append(feedItem6.btmIndex())) else if (relation == "follower_relation") StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("c6158.d6138_i").append(feedItem6.btmIndex())) else "c0.d0"
                val route = SmartRouter.buildRoute(view.context, "aweme://user/profile/")
                route.withParam("uid", user.uid)
                route.withParam("sec_user_id", user.secUid)
                route.withParam("enter_from", FollowEnterFrom.getEnterFrom(feedItem6))
                route.withParam("profile_enterprise_type", commerceUserLevel)
                // The jump token combines the chosen source string with the page located from the
                // clicked view.
                route.withParam("source_btm_token", BtmSDK.createJumpSourceBtmToken(sourceBtm, PageFinder.via(view), null))
                route.withParam("extra_from_pre_page", FollowEnterFrom.getExtraFromPrePage(feedItem6))
                val matchedFriendStruct = user.matchedFriendStruct
                // Recommendation tracking is attached only for users that carry a
                // matchedFriendStruct. The struct is changed in place before it is embedded in the
                // tracking info.
                if (matchedFriendStruct != null) {
                    // These casts read the same fields again, so they refer to the same item and
                    // user as feedItem6 and user above.
                    val feedItem62 = listener.l0 as FeedItem6
                    val user2 = listener.l1 as User
                    val awemeList = matchedFriendStruct.awemeList
                    // The raw list size is recorded first and is null when the list is null.
                    matchedFriendStruct.setAwemeListSize(awemeList?.size)
                    val awemeList2 = matchedFriendStruct.awemeList
                    // Number of awemes whose video has a cover
                    var i = 0
                    if (awemeList2 != null) {
                        var i2 = 0
                        // A null or empty list leaves the count at 0.
                        if (!awemeList2.isEmpty()) {
                            for (aweme in awemeList2) {
                                if (aweme != null) {
                                    val video = aweme.video
                                    // The pre-increment inside the condition counts each non-null
                                    // aweme that has both a video and a cover. The < 0 test is
                                    // true only if the counter wraps past Int.MAX_VALUE, which
                                    // throws through the overflow helper. Example: entries [cover,
                                    // null, no video, cover] give 2.
                                    if (video != null && video.cover != null && ++i2 < 0) {
                                        ListUtils16.throwCountOverflow()
                                    }
                                }
                            }
                            i = i2
                        }
                    }
                    matchedFriendStruct.setAwemeListVideoCoverSize(i)
                    // The list is cleared only after both sizes are taken; reversing the order
                    // would record a null size and a cover count of 0. Because the struct belongs
                    // to the user, a later click on the same user sees the cleared list and
                    // records exactly those values.
                    matchedFriendStruct.setAwemeList(null)
                    val enterFrom = FollowEnterFrom.getEnterFrom(feedItem62)
                    val enterMethod = FollowEnterFrom.getEnterMethod(feedItem62)
                    val source = FeatureFlags96.currentSource()
                    val recType = matchedFriendStruct.recType
                    val followInfo = FollowInfoFactory.create(user2)
                    val uid = user2.uid
                    val requestId = user2.requestId
                    val relationType = matchedFriendStruct.relationType
                    val socialInfo = matchedFriendStruct.socialInfo
                    // The tracking info is built from positional arguments and most slots are null
                    // or false here, so any change to FollowTrackInfo's parameter order must be
                    // mirrored in this call.
                    route.withParam("recommend_enter_profile_params", FollowTrackInfo(enterFrom, enterMethod, source, recType, followInfo, uid, null, null, requestId, null, relationType, socialInfo, matchedFriendStruct, null, null, null, false, null, null, null, null, false, null, false, null))
                }
                val awemeStatus = feedItem6.awemeStatus()
                var unreadCount: Int? = null
                val user3 = awemeStatus?.user
                val awemeUnreadInfo = user3?.awemeUnreadInfo
                val unreadIdList = awemeUnreadInfo?.unreadIdList
                // unreadCount stays null unless every link from the item's aweme status down to
                // the unread id list is present. With three unread ids it becomes 3.
                if (unreadIdList != null) {
                    unreadCount = unreadIdList.size
                }
                val scope = androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(feedItem6.lifecycleOwner.lifecycle)
                val dispatcher = CoroutineDispatchers.BACKGROUND
                val bindFeedItem = listener.l0 as FeedItem6
                // The bind job is launched on the background dispatcher in a scope taken from the
                // item's lifecycle. This handler does not wait for it before opening the route.
                CoroutineLauncher6.launch(scope, dispatcher, null, FollowBindUserContinuation(bindFeedItem, null), 2)
                val callbackFeedItem = listener.l0 as FeedItem6
                // The callback receives the item and the unread count captured above, so the count
                // reflects the state at click time.
                route.withCallback(FollowRelationCallback(callbackFeedItem, unreadCount))
                route.open()
            }
            val feedItem63 = listener.l0 as FeedItem6
            val user4 = listener.l1 as User
            // This view event is built for every click that passed the two early checks, whether
            // or not a route was opened.
            val event = EventBuilder9()
            event.toUserId = user4.uid
            event.enterFrom = FollowEnterFrom.getEnterFrom(feedItem63)
            event.previousPage = FollowEnterFrom.getExtraFromPrePage(feedItem63)
            event.sceneId = "1044"
            event.requestId = user4.requestId
            AuthorInfoSerializer.appendAuthorInfo(event, user4)
            val matchedFriendStruct2 = user4.matchedFriendStruct
            // Users without a matchedFriendStruct report an empty recType rather than null.
            event.recType = matchedFriendStruct2?.recType ?: ""
            event.followStatus = IsFollowingChecker.check(user4)
            event.post()
            // The second event is posted only for users with a matchedFriendStruct. Clearing
            // awemeList earlier does not affect this test, because the struct itself stays set.
            if (user4.matchedFriendStruct != null) {
                val sat2 = EventBuilder10(0)
                sat2.setEnterFrom(FollowEnterFrom.getEnterFrom(feedItem63))
                sat2.setEnterMethod(FollowEnterFrom.getEnterMethod(feedItem63))
                sat2.source = FeatureFlags96.currentSource()
                sat2.fillCommonParams()
                sat2.actionType = ActionType13.ENTER_PROFILE
                sat2.setUser(user4)
                sat2.post()
            }
            // The item is notified last, after the navigation and both events.
            FollowEnterFrom.onProfileEntered(listener.l0 as FeedItem6)
        }

        /**
         * Handler for index 99. Here l0 is cast to User and l1 to FeedItem6, the reverse of
         * onClick$98, so listeners built for this index must pass their arguments in this order.
         */
        @JvmStatic
        fun `onClick$99`(listener: ACListenerS112S0200000_12, view: View) {
            val dcBadgeService = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveBadgeService().getDcBadgeService()
            val user = listener.l0 as User
            val context = view.context
            // A view without a context passes a null activity instead of failing.
            val activity = if (context != null) TuxDialogHelper.findActivity(context) else null
            val enterFrom = FollowEnterFrom.getEnterFrom(listener.l1 as FeedItem6)
            val feedItem6 = listener.l1 as FeedItem6
            // The pair reads l0 and l1 again, so it holds the same user and item as the separate
            // arguments.
            val userItemPair = UserItemPair(listener.l0 as User, feedItem6)
            // The parameter object is positional. The literal page name and the trailing numeric
            // argument are passed through unchanged.
            dcBadgeService.onBellClick(BellClickParameter(user, activity, enterFrom, "others_homepage", null, null, null, null, false, userItemPair, null, 1520))
        }
    }

    /**
     * Dispatches to the handler numbered by `$t`, and each branch returns right after its handler.
     * Any value outside 0 to 124 makes the click a no-op. Because the method is final, subclasses
     * cannot change this routing.
     */
    final override fun onClick(view: View) {
        when (`$t`) {
            0 -> { `onClick$0`(this, view); return }
            1 -> { `onClick$1`(this, view); return }
            2 -> { `onClick$2`(this, view); return }
            3 -> { `onClick$3`(this, view); return }
            4 -> { `onClick$4`(this, view); return }
            5 -> { `onClick$5`(this, view); return }
            6 -> { `onClick$6`(this, view); return }
            7 -> { `onClick$7`(this, view); return }
            8 -> { `onClick$8`(this, view); return }
            9 -> { `onClick$9`(this, view); return }
            10 -> { `onClick$10`(this, view); return }
            11 -> { `onClick$11`(this, view); return }
            12 -> { `onClick$12`(this, view); return }
            13 -> { `onClick$13`(this, view); return }
            14 -> { `onClick$14`(this, view); return }
            15 -> { `onClick$15`(this, view); return }
            16 -> { `onClick$16`(this, view); return }
            17 -> { `onClick$17`(this, view); return }
            18 -> { `onClick$18`(this, view); return }
            19 -> { `onClick$19`(this, view); return }
            20 -> { `onClick$20`(this, view); return }
            21 -> { `onClick$21`(this, view); return }
            22 -> { `onClick$22`(this, view); return }
            23 -> { `onClick$23`(this, view); return }
            24 -> { `onClick$24`(this, view); return }
            25 -> { `onClick$25`(this, view); return }
            26 -> { `onClick$26`(this, view); return }
            27 -> { `onClick$27`(this, view); return }
            28 -> { `onClick$28`(this, view); return }
            29 -> { `onClick$29`(this, view); return }
            30 -> { `onClick$30`(this, view); return }
            31 -> { `onClick$31`(this, view); return }
            32 -> { `onClick$32`(this, view); return }
            33 -> { `onClick$33`(this, view); return }
            34 -> { `onClick$34`(this, view); return }
            35 -> { `onClick$35`(this, view); return }
            36 -> { `onClick$36`(this, view); return }
            37 -> { `onClick$37`(this, view); return }
            38 -> { `onClick$38`(this, view); return }
            39 -> { `onClick$39`(this, view); return }
            40 -> { `onClick$40`(this, view); return }
            41 -> { `onClick$41`(this, view); return }
            42 -> { `onClick$42`(this, view); return }
            43 -> { `onClick$43`(this, view); return }
            44 -> { `onClick$44`(this, view); return }
            45 -> { `onClick$45`(this, view); return }
            46 -> { `onClick$46`(this, view); return }
            47 -> { `onClick$47`(this, view); return }
            48 -> { `onClick$48`(this, view); return }
            49 -> { `onClick$49`(this, view); return }
            50 -> { `onClick$50`(this, view); return }
            51 -> { `onClick$51`(this, view); return }
            52 -> { `onClick$52`(this, view); return }
            53 -> { `onClick$53`(this, view); return }
            54 -> { `onClick$54`(this, view); return }
            55 -> { `onClick$55`(this, view); return }
            56 -> { `onClick$56`(this, view); return }
            57 -> { `onClick$57`(this, view); return }
            58 -> { `onClick$58`(this, view); return }
            59 -> { `onClick$59`(this, view); return }
            60 -> { `onClick$60`(this, view); return }
            61 -> { `onClick$61`(this, view); return }
            62 -> { `onClick$62`(this, view); return }
            63 -> { `onClick$63`(this, view); return }
            64 -> { `onClick$64`(this, view); return }
            65 -> { `onClick$65`(this, view); return }
            66 -> { `onClick$66`(this, view); return }
            67 -> { `onClick$67`(this, view); return }
            68 -> { `onClick$68`(this, view); return }
            69 -> { `onClick$69`(this, view); return }
            70 -> { `onClick$70`(this, view); return }
            71 -> { `onClick$71`(this, view); return }
            72 -> { `onClick$72`(this, view); return }
            73 -> { `onClick$73`(this, view); return }
            74 -> { `onClick$74`(this, view); return }
            75 -> { `onClick$75`(this, view); return }
            76 -> { `onClick$76`(this, view); return }
            77 -> { `onClick$77`(this, view); return }
            78 -> { `onClick$78`(this, view); return }
            79 -> { `onClick$79`(this, view); return }
            80 -> { `onClick$80`(this, view); return }
            81 -> { `onClick$81`(this, view); return }
            82 -> { `onClick$82`(this, view); return }
            83 -> { `onClick$83`(this, view); return }
            84 -> { `onClick$84`(this, view); return }
            85 -> { `onClick$85`(this, view); return }
            86 -> { `onClick$86`(this, view); return }
            87 -> { `onClick$87`(this, view); return }
            88 -> { `onClick$88`(this, view); return }
            89 -> { `onClick$89`(this, view); return }
            90 -> { `onClick$90`(this, view); return }
            91 -> { `onClick$91`(this, view); return }
            92 -> { `onClick$92`(this, view); return }
            93 -> { `onClick$93`(this, view); return }
            94 -> { `onClick$94`(this, view); return }
            95 -> { `onClick$95`(this, view); return }
            96 -> { `onClick$96`(this, view); return }
            97 -> { `onClick$97`(this, view); return }
            98 -> { `onClick$98`(this, view); return }
            99 -> { `onClick$99`(this, view); return }
            100 -> { `onClick$100`(this, view); return }
            101 -> { `onClick$101`(this, view); return }
            102 -> { `onClick$102`(this, view); return }
            103 -> { `onClick$103`(this, view); return }
            104 -> { `onClick$104`(this, view); return }
            105 -> { `onClick$105`(this, view); return }
            106 -> { `onClick$106`(this, view); return }
            107 -> { `onClick$107`(this, view); return }
            108 -> { `onClick$108`(this, view); return }
            109 -> { `onClick$109`(this, view); return }
            110 -> { `onClick$110`(this, view); return }
            111 -> { `onClick$111`(this, view); return }
            112 -> { `onClick$112`(this, view); return }
            113 -> { `onClick$113`(this, view); return }
            114 -> { `onClick$114`(this, view); return }
            115 -> { `onClick$115`(this, view); return }
            116 -> { `onClick$116`(this, view); return }
            117 -> { `onClick$117`(this, view); return }
            118 -> { `onClick$118`(this, view); return }
            119 -> { `onClick$119`(this, view); return }
            120 -> { `onClick$120`(this, view); return }
            121 -> { `onClick$121`(this, view); return }
            122 -> { `onClick$122`(this, view); return }
            123 -> { `onClick$123`(this, view); return }
            // Adding a handler needs both a companion function and a branch here. Without the
            // branch, a listener built with the new index silently ignores clicks.
            124 -> { `onClick$124`(this, view); return }
            else -> return
        }
    }
}
