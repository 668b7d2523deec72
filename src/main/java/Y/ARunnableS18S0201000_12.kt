/*
 * Runs one of twelve unrelated deferred UI tasks, chosen by the opcode fixed at construction. The
 * fields f, obj and arg are untyped inputs that each branch casts to the types it expects. Every
 * branch brackets its work with a TraceLogger begin/end pair that share one label. Every branch
 * except 0 catches throwables, swallows those that ExceptionFilter calls recoverable and rethrows
 * the rest, which skips the end call. Branches 1–5 re-post this same instance through the host
 * handler every 100 ms until the feed list is empty, then insert an ad slot. Branches 6–11 reset
 * feed panels after a refresh, restore a view, log exposure events for follower and following
 * lists, and track scroll extents.
 */
package Y

import app.ui.AdInserter
import app.ui.AwemeStatsCache
import app.ui.ChooseImageAdapter
import app.ui.ConfigKeys
import app.ui.DefaultAdSource
import app.ui.EventBuilder10
import common.ExceptionFilter
import app.ui.FeatureFlags96
import app.ui.FeedPageChangeListener2
import app.ui.FollowCardRequest
import app.ui.FollowTabType
import app.ui.FollowerLogEvent
import app.ui.FollowingLogEvent
import app.ui.GuideListView
import app.ui.IsFollowingChecker
import app.ui.PrivacyCheck
import app.ui.PrivacyConfigKeys
import app.ui.ProfileTextFormatter
import app.ui.ShopLinkResolver
import common.StringBuilderUtils
import app.ui.StringParser
import app.ui.StringUtils4
import app.ui.TraceLogger
import app.ui.UserInstanceProvider
import app.ui.ViewUtils5
import app.ui.ActionType13

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.ecommerce.showcase.service.IEcommerceStoreBizLogService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.panel.FollowFeedFragmentPanelMT
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedFragmentPanel
import com.ss.android.ugc.aweme.profile.model.AwemeUnreadInfo
import com.ss.android.ugc.aweme.profile.model.SocialDataStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.panel.player.PlayerComponentTemp
import com.ss.android.ugc.profile.business.ur.following.ui.assem.FollowerListAssem
import com.ss.android.ugc.profile.business.ur.following.ui.assem.FollowingListAssem
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment

/**
 * The caller must pass obj and arg as the types the chosen opcode casts to, and the order differs
 * between branches. Branch 6 takes the panel in arg, but branch 7 takes it in obj. Branch 9 takes
 * the User in arg, but branch 10 takes it in obj. A wrong type throws ClassCastException, which
 * branches 1–11 hand to ExceptionFilter. An opcode outside 0..11 makes run do nothing. f is used
 * as an offset, a position, a flag or a signed scroll value, depending on the branch.
 */
class ARunnableS18S0201000_12(var f: Int, var obj: Any?, var arg: Any?, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                // Opcode 0 expects a DetailFragmentPanel in obj and an Aweme in arg.
                val obj = obj as DetailFragmentPanel
                val obj2 = arg as Aweme
                val f = f
                TraceLogger.begin("DetailFragmentPanel@5b0b.showDonationDialog\$1L")
                // The panel receives f shifted by one, so f = 2 calls showDonation(3, aweme).
                // There is no try here, so an exception propagates and the trace end is never
                // logged.
                obj.showDonation(f + 1, obj2)
                TraceLogger.end("DetailFragmentPanel@5b0b.showDonationDialog\$1L")
            }
            1 -> {
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$1")
                try {
                    // obj is the mutable Aweme list the ad goes into, arg is the page-change
                    // listener whose host owns the feed and handler, and f is the insert position.
                    val awemeList = obj
                    val listener = arg as FeedPageChangeListener2
                    val position = f
                    val detailPanelHost = listener.host
                    // Only while the hosting fragment is still alive
                    if (detailPanelHost.fragment != null && detailPanelHost.fragment!!.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        // The ad slot is inserted only once the host's feed list reports zero
                        // items. Until then the same instance keeps polling.
                        if (listener.host.feedList.itemCount() == 0) {
                            val slot = ServiceManager.get().getService(IFeedAdService::class.java).slotR()
                            AdInserter.insert(
                                slot,
                                awemeList as MutableList<Aweme>,
                                position
                            )
                            // Drops any still-pending post of this same runnable, so no queued
                            // retry runs again after the slot has been inserted.
                            listener.host.handler.removeCallbacks(this)
                        } else {
                            // Re-posts this very instance, so f, obj and arg carry over to the
                            // retry. The polling has no retry limit. It stops only when the list
                            // empties, when the lifecycle check above fails, or when an exception
                            // ends the run.
                            listener.host.handler.postDelayed(this, 100)
                        }
                    }
                } catch (throwable: Throwable) {
                    // A recoverable failure is swallowed and no re-post happens, so the polling
                    // ends. Any other failure is rethrown before the trace end is logged.
                    if (!ExceptionFilter.isRecoverable(
                            throwable
                        )
                    ) {
                        throw throwable
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$1")
            }
            2 -> {
                // Same polling as branch 1, but with slotTwo and without the fragment lifecycle
                // check. Here the loop ends only on an empty list or an exception.
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$2")
                try {
                    val awemeList = obj
                    val listener = arg as FeedPageChangeListener2
                    val position = f
                    if (listener.host.feedList.itemCount() == 0) {
                        val slot = ServiceManager.get().getService(IFeedAdService::class.java).slotTwo()
                        AdInserter.insert(
                            slot,
                            awemeList as MutableList<Aweme>,
                            position
                        )
                        // Cancels any pending copy of this runnable after the insert, as in branch
                        // 1.
                        listener.host.handler.removeCallbacks(this)
                    } else {
                        listener.host.handler.postDelayed(this, 100)
                    }
                } catch (throwable2: Throwable) {
                    if (!ExceptionFilter.isRecoverable(
                            throwable2
                        )
                    ) {
                        throw throwable2
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$2")
            }
            3 -> {
                // Same polling as branch 2, with the slot taken from slotZero.
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$3")
                try {
                    val awemeList = obj
                    val listener = arg as FeedPageChangeListener2
                    val position = f
                    if (listener.host.feedList.itemCount() == 0) {
                        val slot =
                            ServiceManager.get().getService(IFeedAdService::class.java)
                                .slotZero()
                        AdInserter.insert(
                            slot,
                            awemeList as MutableList<Aweme>,
                            position
                        )
                        listener.host.handler.removeCallbacks(this)
                    } else {
                        listener.host.handler.postDelayed(this, 100)
                    }
                } catch (throwable3: Throwable) {
                    if (!ExceptionFilter.isRecoverable(
                            throwable3
                        )
                    ) {
                        throw throwable3
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$3")
            }
            // Same polling shape as branches 2 and 3.
            4 -> {
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$4")
                try {
                    val awemeList = obj
                    val listener = arg as FeedPageChangeListener2
                    val position = f
                    if (listener.host.feedList.itemCount() == 0) {
                        ServiceManager.get().getService(
                            IFeedAdService::class.java
                        ).defaultSlot()
                        // The insert uses DefaultAdSource directly, not a value returned by the
                        // service call above.
                        AdInserter.insert(
                            DefaultAdSource,
                            awemeList as MutableList<Aweme>, position
                        )
                        listener.host.handler.removeCallbacks(this)
                    } else {
                        listener.host.handler.postDelayed(
                            this,
                            100
                        )
                    }
                } catch (throwable4: Throwable) {
                    if (!ExceptionFilter.isRecoverable(
                            throwable4
                        )
                    ) {
                        throw throwable4
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$4")
            }
            5 -> {
                // Same polling as branch 2, with the slot taken from slotQ.
                TraceLogger.begin("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$5")
                try {
                    val awemeList = obj
                    val listener = arg as FeedPageChangeListener2
                    val position = f
                    if (listener.host.feedList.itemCount() == 0) {
                        val slot = ServiceManager.get().getService(IFeedAdService::class.java).slotQ()
                        AdInserter.insert(
                            slot,
                            awemeList as MutableList<Aweme>,
                            position
                        )
                        listener.host.handler.removeCallbacks(this)
                    } else {
                        listener.host.handler.postDelayed(this, 100)
                    }
                } catch (throwable5: Throwable) {
                    if (!ExceptionFilter.isRecoverable(
                            throwable5
                        )
                    ) {
                        throw throwable5
                    }
                }
                TraceLogger.end("BaseListFragmentPanel@112.onViewCreated\$3\$adPreCheck\$5")
            }
            6 -> {
                // arg is the follow-feed panel. f acts as a flag, and obj (an Aweme) is read only
                // when f is 0.
                TraceLogger.begin("FollowFeedFragmentPanelMT@59d6.onRefreshResult\$1")
                try {
                    val followPanel = arg as FollowFeedFragmentPanelMT
                    // Without a list controller nothing happens, including the fragment refresh at
                    // the end.
                    if (followPanel.listController != null) {
                        // Resetting the position first means the notifyPosition call in the else
                        // path always reports position 0.
                        followPanel.currentPosition = 0
                        // When f is 0, the aweme is bound to the player (only if no player is
                        // attached yet) and the player is disabled. Any other f re-enables the
                        // player and re-notifies the list at position 0.
                        if (f == 0) {
                            val aweme3 = obj as Aweme
                            if (!followPanel.isPlayerAttached) {
                                val playerComponent: PlayerComponentTemp? = followPanel.playerComponent
                                if (playerComponent != null) {
                                    playerComponent.bindAweme(aweme3)
                                }
                            }
                            (arg as FollowFeedFragmentPanelMT).setPlayerEnabled(
                                false
                            )
                        } else {
                            followPanel.setPlayerEnabled(true)
                            val baseListPanel: BaseListFragmentPanel = arg as FollowFeedFragmentPanelMT
                            baseListPanel.listController.notifyPosition(
                                baseListPanel.currentPosition,
                                true
                            )
                        }
                        // Refreshes the follow fragment after either path, as long as the list
                        // controller was present.
                        val followFragment: FeedFollowFragment? = (arg as FollowFeedFragmentPanelMT).followFragment
                        if (followFragment != null) {
                            followFragment.refresh()
                        }
                    }
                } catch (throwable6: Throwable) {
                    if (!ExceptionFilter.isRecoverable(
                            throwable6
                        )
                    ) {
                        throw throwable6
                    }
                }
                TraceLogger.end("FollowFeedFragmentPanelMT@59d6.onRefreshResult\$1")
            }
            7 -> {
                // Mirrors branch 6 with the roles swapped: obj is the friends-feed panel and arg
                // the Aweme. This branch has no fragment refresh afterwards.
                TraceLogger.begin("FriendsFeedFragmentPanel@5b4e.onRefreshResult\$2\$1")
                try {
                    val friendsPanel = obj as FriendsFeedFragmentPanel
                    if (friendsPanel.listController != null) {
                        friendsPanel.currentPosition = 0
                        // When f is 0, the aweme is bound to the unattached player and playback is
                        // disabled. Otherwise playback is enabled and position 0 is re-notified.
                        if (this.f == 0) {
                            val aweme2 = arg as Aweme
                            if (!friendsPanel.isPlayerAttached) {
                                val playerComponent: PlayerComponentTemp? = friendsPanel.playerComponent
                                if (playerComponent != null) {
                                    playerComponent.bindAweme(aweme2)
                                }
                            }
                            (obj as FriendsFeedFragmentPanel).setPlayerEnabled(false)
                        } else {
                            friendsPanel.setPlayerEnabled(true)
                            val baseListPanel: BaseListFragmentPanel = obj as FriendsFeedFragmentPanel
                            baseListPanel.listController.notifyPosition(baseListPanel.currentPosition, true)
                        }
                    }
                } catch (throwable7: Throwable) {
                    if (!ExceptionFilter.isRecoverable(throwable7)) {
                        throw throwable7
                    }
                }
                TraceLogger.end("FriendsFeedFragmentPanel@5b4e.onRefreshResult\$2\$1")
            }
            8 -> {
                TraceLogger.begin("ImageChooseAdapter@8d6d.handleImageSelected\$1\$1")
                try {
                    // INVISIBLE hides the view but keeps its layout space. The alpha is then reset
                    // to fully opaque, so the view is not left faded when it is shown again.
                    ViewUtils5.setVisibility(View.INVISIBLE, obj as View)
                    ViewUtils5.setAlpha(obj as View, 1.0f)
                    (arg as ChooseImageAdapter).notifyItemChanged(f)
                } catch (throwable8: Throwable) {
                    if (!ExceptionFilter.isRecoverable(throwable8)) {
                        throw throwable8
                    }
                }
                TraceLogger.end("ImageChooseAdapter@8d6d.handleImageSelected\$1\$1")
            }
            9 -> {
                TraceLogger.begin("FollowerListAssem@b3da.handleOnExposure\$1\$1")
                try {
                    // obj is the follower list assem, arg is the exposed item's User, and f is
                    // that item's position.
                    val followerAssem = obj as FollowerListAssem
                    // This is the assem's own user, distinct from the item user in arg. It gates
                    // the new-follower flag below.
                    val user = followerAssem.user
                    val followerLogEvent = FollowerLogEvent()
                    val enterFrom = followerAssem.state.titleProvider.invoke()
                    // Null providers and fields become empty strings, so the event never carries
                    // null text.
                    followerLogEvent.enterFrom = enterFrom ?: ""
                    val itemUser = arg as User
                    val requestId = itemUser.requestId
                    followerLogEvent.requestId = requestId ?: ""
                    val itemUid = itemUser.uid
                    followerLogEvent.uid = itemUid ?: ""
                    followerLogEvent.position = f
                    // Boolean facts are logged as the strings "1" and "0".
                    followerLogEvent.isMatchedFriend =
                        if ((arg as User).matchedFriendStruct != null) "1" else "0"
                    followerLogEvent.isFollowing =
                        if (IsFollowingChecker.isFollowing(arg as User)) "1" else "0"
                    if (user != null) {
                        val belowLimits: Boolean
                        val checkPassed: Boolean
                        // When the count-limit flag is off and the privacy check is not
                        // restricted, an extra friendCount <= 60 bound applies. For example,
                        // followerCount 500, friendCount 80 and a non-private account gives false
                        // here but true on the else path.
                        if (!PrivacyConfigKeys.countLimitFlag.value && !PrivacyCheck.isRestricted()) {
                            belowLimits = (user.followerCount < 1000) and !user.isAccuratePrivateAccount and (user.friendCount <= 60)
                            val followKey = ConfigKeys.followKey
                            checkPassed = UserInstanceProvider.getInstance().check()
                        } else {
                            belowLimits = (user.followerCount < 1000) and !user.isAccuratePrivateAccount
                            val followKey = ConfigKeys.followKey
                            checkPassed = UserInstanceProvider.getInstance().check()
                        }
                        // Both the count limits and the instance check must hold. Because `and` on
                        // Booleans evaluates both sides, the check is always run.
                        val showNewFollower = belowLimits and checkPassed
                        // The item's socialData decides the flag only when the assem user has
                        // unseen new followers and the gate passed. Otherwise isNewFollower is not
                        // assigned here.
                        if ((user.newFollowerCount > 0) and showNewFollower) {
                            val socialDataStruct: SocialDataStruct? = (arg as User).socialData
                            followerLogEvent.isNewFollower =
                                if (socialDataStruct != null && socialDataStruct.isNewFollower) "1" else "0"
                        }
                    }
                    val followStateMap: Map<String, Boolean> =
                        (obj as FollowerListAssem).viewModel.followStateMap
                    val uid = (arg as User).uid
                    // A true entry for this uid in the view model's follow-state map forces the
                    // flag to "1". This overrides the result above, but a missing or false entry
                    // leaves it alone.
                    if (followStateMap[uid] == true) {
                        followerLogEvent.isNewFollower = "1"
                    }
                    // Reported only after every field, including the map override, has been set.
                    followerLogEvent.report()
                    // Matched-friend items also log a SHOW card event and send a card request.
                    // Both use the assem's title and subtitle providers and the item position.
                    if (itemUser.matchedFriendStruct != null) {
                        val follower = obj as FollowerListAssem
                        val cardUser = arg as User
                        val i = f
                        val builder = EventBuilder10(0)
                        builder.setTitle(follower.state.titleProvider.invoke())
                        builder.setSubtitle(follower.state.subtitleProvider.invoke())
                        builder.sessionId = FeatureFlags96.currentSession()
                        builder.prepare()
                        builder.actionType = ActionType13.SHOW
                        builder.setUser(cardUser)
                        builder.setRequestId(cardUser.requestId)
                        builder.report()
                        FollowCardRequest(
                            follower.state.titleProvider.invoke(),
                            cardUser,
                            null,
                            follower.state.subtitleProvider.invoke(),
                            null,
                            i
                        ).send(null)
                    }
                    // The lazily held status view is hidden after the exposure has been logged. A
                    // null value is skipped.
                    val guideListView: GuideListView? =
                        (obj as FollowerListAssem).statusLazy.value as GuideListView?
                    if (guideListView != null) {
                        guideListView.onHide()
                    }
                } catch (throwable9: Throwable) {
                    if (!ExceptionFilter.isRecoverable(throwable9)) {
                        throw throwable9
                    }
                }
                TraceLogger.end("FollowerListAssem@b3da.handleOnExposure\$1\$1")
            }
            10 -> {
                TraceLogger.begin("FollowingListAssem@58e.itemExposure\$1\$1")
                try {
                    // Here obj is the exposed User and arg the following list assem, the reverse
                    // of branch 9. f is still the position.
                    val event = FollowingLogEvent()
                    // enterFrom is fixed to the FOLLOWING tab's string, not taken from the assem.
                    val enterFromStr = FollowTabType.FOLLOWING.getMobString()
                    event.enterFrom = enterFromStr ?: ""
                    val followedUser = obj as User
                    event.position = this.f
                    event.requestId = followedUser.requestId ?: ""
                    event.uid = followedUser.uid ?: ""
                    event.isMatchedFriend =
                        if ((obj as User).matchedFriendStruct != null) "1" else "0"
                    event.isFollowing =
                        if (IsFollowingChecker.isFollowing(obj as User)) "1" else "0"
                    val awemeUnreadInfo: AwemeUnreadInfo? = followedUser.awemeUnreadInfo
                    // The unread count is the size of the user's unread id list, logged as a
                    // string. A null info or list gives "0", and three ids give "3".
                    event.unreadCount = (awemeUnreadInfo?.unreadIdList?.size ?: 0).toString()
                    event.report()
                    // Matched friends also log a card event. Its title and subtitle come from the
                    // assem providers cast to String, so a non-String result throws
                    // ClassCastException, which goes to ExceptionFilter.
                    if (followedUser.matchedFriendStruct != null) {
                        val listAssem = arg as FollowingListAssem
                        val cardUser = obj as User
                        val i2 = f
                        val builder = EventBuilder10(0)
                        builder.setTitle(listAssem.emptyTextProvider.invoke() as String)
                        builder.setSubtitle(listAssem.labelProvider.invoke() as String)
                        builder.sessionId = FeatureFlags96.currentSession()
                        builder.prepare()
                        builder.actionType = ActionType13.SHOW
                        builder.setUser(cardUser)
                        builder.setRequestId(cardUser.requestId)
                        builder.report()
                        FollowCardRequest(
                            listAssem.emptyTextProvider.invoke() as String,
                            cardUser,
                            null,
                            listAssem.labelProvider.invoke() as String,
                            null,
                            i2
                        ).send(null)
                    }
                    // A precise shop link takes priority. The commerce link is checked only when
                    // the shop link is empty, so at most one of the two visit reports is sent.
                    val preciseShopLink = ShopLinkResolver.resolveShopLink(obj as User)
                    if (StringParser.isNotEmpty(preciseShopLink)) {
                        val value = obj as User
                        val value2 =
                            (arg as FollowingListAssem).emptyTextProvider.invoke() as String
                        val followingList = (arg as FollowingListAssem).listView
                        val value3 = f
                        // With no registered log service, the visit is not reported.
                        val service =
                            pluggableSpi(IEcommerceStoreBizLogService::class.java) as IEcommerceStoreBizLogService?
                        if (service != null) {
                            // The seller id defaults to empty, and a missing query parameter also
                            // leaves it empty.
                            var sellerId = ""
                            try {
                                val sellerIdParam =
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        UriProtector.parse(ShopLinkResolver.resolveShopLink(value)),
                                        "sellerId"
                                    )
                                if (sellerIdParam != null) {
                                    sellerId = sellerIdParam
                                }
                            } catch (e: Exception) {
                                // an unparsable shop link leaves the seller id empty
                            }
                            // The open state is passed as 1 or 0 here. The BTM params are built
                            // from two fixed fragments with the item position f spliced between
                            // them, and are tied to the following list view.
                            service.reportVisit(
                                value,
                                sellerId,
                                "follow",
                                if (StringUtils4.isShopOpen(value)) 1 else 0,
                                value2,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "visit_shop",
                                BtmSDK.createReportParams(
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("c7945.d4673_i")
                                            .append(value3).append("_w6893")
                                    ),
                                    PageFinder.via(followingList)
                                )
                            )
                        }
                    } else if (StringParser.isNotEmpty(
                            ShopLinkResolver.resolveCommerceLink(
                                obj as User
                            )
                        )
                    ) {
                        // Same report path as the shop-link case. reportCommerceVisit takes the
                        // open state as a Boolean and both provider strings, with no seller id.
                        val userCommerce: User = obj as User
                        val enterFromCommerce = (arg as FollowingListAssem).emptyTextProvider.invoke() as String
                        val labelProviderCommerce = (arg as FollowingListAssem).labelProvider.invoke() as String
                        val followingListCommerce = (arg as FollowingListAssem).listView
                        val value3Commerce: Int = this.f
                        val service =
                            pluggableSpi(IEcommerceStoreBizLogService::class.java) as IEcommerceStoreBizLogService?
                        if (service != null) {
                            service.reportCommerceVisit(
                                userCommerce,
                                StringUtils4.isShopOpen(userCommerce),
                                enterFromCommerce,
                                labelProviderCommerce,
                                BtmSDK.createReportParams(
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("c7945.d4673_i")
                                            .append(value3Commerce).append("_w6893")
                                    ),
                                    PageFinder.via(followingListCommerce)
                                )
                            )
                        }
                    }
                } catch (throwable10: Throwable) {
                    if (!ExceptionFilter.isRecoverable(throwable10)) {
                        throw throwable10
                    }
                }
                TraceLogger.end("FollowingListAssem@58e.itemExposure\$1\$1")
            }
            11 -> {
                TraceLogger.begin("ProfileBaseAwemeListFragment@d2b.addScrollListener\$1\$onScrolled\$1")
                try {
                    // obj is the profile aweme list fragment, arg a Rect used for the offset, and
                    // the sign of f gives the scroll direction. An f of 0 changes nothing.
                    val ProfileBaseAwemeListFragment2 = obj as ProfileBaseAwemeListFragment
                    val view: RecyclerView? = ProfileBaseAwemeListFragment2.recyclerView
                    if (view != null) {
                        // The offset is computed from the current RecyclerView and the Rect. A
                        // missing RecyclerView skips all the tracking.
                        val offset: Int = AwemeStatsCache.computeOffset(view, arg as Rect)
                        if (f > 0) {
                            // A new maximum while f is positive moves both ends of the window to
                            // the offset, which restarts measuring from there.
                            if (offset > ProfileBaseAwemeListFragment2.maxScroll) {
                                ProfileBaseAwemeListFragment2.maxScroll = offset
                                ProfileBaseAwemeListFragment2.minScroll = offset
                            }
                        } else if (f < 0) {
                            // When f is negative, the window's lower end follows the smallest
                            // offset seen. The distance is then the span back from the last
                            // maximum.
                            if (offset < ProfileBaseAwemeListFragment2.minScroll) {
                                ProfileBaseAwemeListFragment2.minScroll = offset
                            }
                            val distance: Int =
                                ProfileBaseAwemeListFragment2.maxScroll - ProfileBaseAwemeListFragment2.minScroll
                            // Example: the maximum is 800 and the minimum was reset to 800.
                            // Scrolling back to 300 makes the distance 500, and if maxDistance was
                            // 400 it becomes 500 and a stats task is submitted. Smaller distances
                            // submit nothing.
                            if (distance > ProfileBaseAwemeListFragment2.maxDistance) {
                                ProfileBaseAwemeListFragment2.maxDistance = distance
                                val isTop = ProfileBaseAwemeListFragment2.isTop
                                val tempOne = ProfileTextFormatter.format(
                                    ProfileBaseAwemeListFragment2.tabName
                                )
                                val t = (obj as ProfileBaseAwemeListFragment).pageId
                                // Hands isTop, the formatted tab name, the updated maxDistance and
                                // the page id to a runnable with opcode 0. It runs on the stats
                                // cache executor, not on the calling thread.
                                AwemeStatsCache.executor.submit(ARunnableS0S2011000_12(
                                    isTop,
                                    tempOne,
                                    (obj as ProfileBaseAwemeListFragment).maxDistance,
                                    t,
                                    0
                                ))
                            }
                        }
                    }
                } catch (throwable11: Throwable) {
                    if (!ExceptionFilter.isRecoverable(throwable11)) {
                        throw throwable11
                    }
                }
                TraceLogger.end("ProfileBaseAwemeListFragment@d2b.addScrollListener\$1\$onScrolled\$1")
            }
        }
    }

    /**
     * Prefixes the opcode, as in "11_" followed by the default object string, so logs show which
     * branch an instance runs.
     */
    override fun toString(): String {
        return opcode.toString() + "_" + super.toString()
    }
}
