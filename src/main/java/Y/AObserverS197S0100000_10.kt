/*
 * Routes androidx.lifecycle Observer callbacks for many unrelated chat, sticker, feed and
 * share-panel owners through one class. The integer selector fixed at construction picks a branch
 * in onChanged. The stored owner is cast to the type that branch expects, and the emitted value is
 * cast the same way. Most branches only read the emission and update views, flags or view-model
 * state on the owner. A few also schedule work on executors, handlers or coroutine scopes instead
 * of running it inline. No branch keeps state inside this observer besides the two
 * constructor-given fields.
 */
package Y

import app.ui.AgeGraduationLog
import app.ui.AlreadyOpenState
import app.ui.AvatarLoadAction2
import app.ui.AwemeStatusQueryJob
import app.ui.BannerDisplayMode
import app.ui.BasePopupHolder
import app.ui.BooleanDiffItem
import app.ui.ChatNoticeType
import app.ui.ChatTabBarManager
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.DefaultInstanceHolder6
import app.ui.DismissedWidgetStatus
import app.ui.EmbeddedGifPanel
import app.ui.EmptyList2
import app.ui.EmptyStickerData
import app.ui.ExecutorHolder
import app.ui.GroupUnreadJoinRequestHolder
import app.ui.HiddenWidgetStatus
import app.ui.ImageRequestFactory4
import app.ui.LifecycleImageView
import app.ui.LifecycleTextView
import app.ui.ListFactory
import app.ui.LocalFile
import app.ui.LogConfig
import app.ui.Logger3
import app.ui.NoWhenBranchException
import app.ui.NotYetOpenState
import app.ui.OpeningNowState
import app.ui.PanelButton
import app.ui.PowerList
import app.ui.ReachBottomEventInitTask
import app.ui.ReactionAnimations
import app.ui.RemindUsersViewHelperHolder
import app.ui.RemoveSingleNoticeFromQueueAction
import app.ui.SheetHelper
import app.ui.ShownWidgetStatus
import app.ui.SingleChatNoticeState
import app.ui.StringBuilderUtils
import app.ui.SuccessSheetState
import app.ui.UnreadDataState
import app.ui.ViewUtils5
import app.ui.ViewVisibilityUtils

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationBannerAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationWidgetV2
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.fragment.ShareVideoPanelFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reaction.reactionlist.IMReactionListSheet
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.BaseSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction.InteractionCardReusedUISlot
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.AwemeStatusViewModel
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardAssem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS21S0001000_10

/**
 * Shared observer for many owners; [`$t`] selects which observer body runs for the owner [l0].
 */
class AObserverS197S0100000_10<T>(o: Any?, i: Int) : Observer<T> {
    /**
     * Set once from the constructor's i and never changed. Values 0 through 24 each have a branch;
     * any other value falls to the else branch, so onChanged ignores every emission.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * Owner passed in as o. Each branch casts it to its own expected type, so pairing a selector
     * with an owner of another type throws ClassCastException at that branch's first cast, on the
     * first emission.
     */
    @JvmField
    var l0: Any? = o

    /**
     * Every branch ends in return, so exactly one body runs per emission. The emitted t is cast
     * per branch: Boolean, Number, FollowStatus, BasePopupHolder, Aweme or BooleanDiffItem.
     */
    override fun onChanged(t: T) {
        when (`$t`) {
            0 -> {
                // Compares t with the boxed Boolean. A null or non-Boolean emission matches
                // neither branch, so nothing changes.
                if (t == true) {
                    val panel = l0 as EmbeddedGifPanel
                    val listener = panel.onLoadingChanged
                    if (listener != null) {
                        listener.invoke(true)
                    }
                    // While loading, the empty-state text is hidden, so it cannot show over a
                    // search that is still running.
                    val emptyView = panel.emptyTextView
                    if (emptyView != null) {
                        ViewUtils5.setTextVisibility(emptyView, 8)
                    }
                } else if (t == false) {
                    // When loading finishes, the listener is told first, then the loading and
                    // empty views are both hidden. The empty text comes back only if the search
                    // produced nothing.
                    val panel = l0 as EmbeddedGifPanel
                    val listener = panel.onLoadingChanged
                    if (listener != null) {
                        listener.invoke(false)
                    }
                    val loadingView = panel.loadingView
                    if (loadingView != null) {
                        ViewUtils5.setLoadingVisibility(loadingView, 8)
                    }
                    val emptyView = panel.emptyTextView
                    if (emptyView != null) {
                        ViewUtils5.setTextVisibility(emptyView, 8)
                    }
                    // Example: zero results gives visible empty text and an EmptyList2 submitted
                    // to the list. Three results leave the empty text hidden and the list
                    // untouched.
                    if ((l0 as EmbeddedGifPanel).searchViewModel.searchResults.isEmpty()) {
                        val emptyPanel = l0 as EmbeddedGifPanel
                        val emptyView2 = emptyPanel.emptyTextView
                        if (emptyView2 != null) {
                            ViewUtils5.setTextVisibility(emptyView2, 0)
                        }
                        val powerList = emptyPanel.stickerList
                        if (powerList != null) {
                            val state = powerList.state
                            if (state != null) {
                                state.submitList(EmptyList2.INSTANCE, null)
                                return
                            }
                        }
                    }
                }
                return
            }
            // Ignores the emitted value and rechecks the search view model instead. Only
            // searchState equal to 0 together with empty results triggers the empty state; any
            // other combination does nothing.
            1 -> {
                val model = (l0 as EmbeddedGifPanel).searchViewModel
                if (model.searchState == 0 && model.searchResults.isEmpty()) {
                    val panel = l0 as EmbeddedGifPanel
                    val emptyView = panel.emptyTextView
                    if (emptyView != null) {
                        ViewUtils5.setTextVisibility(emptyView, 0)
                    }
                    val powerList = panel.stickerList
                    if (powerList != null) {
                        val state = powerList.state
                        if (state != null) {
                            state.submitList(EmptyList2.INSTANCE, null)
                        }
                    }
                    return
                }
                return
            }
            2 -> {
                // Emissions are ignored while cacheEnabled is false. Otherwise the init task is
                // posted to the shared executor rather than run on the observing thread.
                val component = l0 as ReachBottomCacheComponent
                if (component.cacheEnabled) {
                    ViewUtils5.postRunnable(ExecutorHolder.shared.executor, ReachBottomEventInitTask(component))
                }
                return
            }
            3 -> {
                (l0 as AgeGraduationBannerAssem).item = t as BooleanDiffItem?
                val ageGraduationLog = AgeGraduationLog.logger
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("AgeGraduationBannerAssem initializeWidgetData item = ")
                        .append((l0 as AgeGraduationBannerAssem).item)
                )
                ageGraduationLog.debug()
                // The item was just stored on the assem from t. Reading it back through
                // banner.item keeps the log line and this check on the same value.
                val banner = l0 as AgeGraduationBannerAssem
                val booleanDiffItem = banner.item
                // Only a non-null item with olderThan18 true shows the banner at the top and
                // reports onBannerShown. A null item or false both produce DISMISS paired with
                // null.
                if (booleanDiffItem != null && booleanDiffItem.olderThan18) {
                    banner.displayState.setValue(Pair(BannerDisplayMode.TOP_SHOW, booleanDiffItem))
                    banner.getGraduationViewModel().onBannerShown()
                    return
                }
                banner.displayState.setValue(Pair(BannerDisplayMode.DISMISS, null))
                return
            }
            4 -> {
                (l0 as AgeGraduationWidgetV2).item = t as BooleanDiffItem?
                val ageGraduationLog2 = AgeGraduationLog.logger
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("AgeGraduationWidgetV2 initializeWidgetData item = ")
                        .append((l0 as AgeGraduationWidgetV2).item)
                )
                ageGraduationLog2.debug()
                // Three outcomes: a null item hides the widget, true shows it, and false marks it
                // dismissed. Only the shown case notifies the graduation view model and schedules
                // follow-up work.
                val widget = l0 as AgeGraduationWidgetV2
                val booleanDiffItem2 = widget.item
                if (booleanDiffItem2 == null) {
                    widget.updateStatus(HiddenWidgetStatus.instance)
                } else {
                    val olderThan18 = booleanDiffItem2.olderThan18
                    if (olderThan18) {
                        widget.updateStatus(ShownWidgetStatus.instance)
                        widget.getGraduationViewModel().onBannerShown()
                        // The runnable is built with the widget and the constant 171. It runs 200
                        // ms later on the widget's main handler, after the status update above has
                        // been applied.
                        ViewUtils5.postDelayed(200L, widget.mainHandler.value as Handler, ARunnableS95S0100000_10(widget, 171))
                        return
                    }
                    if (!olderThan18) {
                        widget.updateStatus(DismissedWidgetStatus.instance)
                        return
                    }
                }
                return
            }
            5 -> {
                // A null userId, or a user with no entry among the live room keys, is ignored. The
                // stored flag is followStatus != 0: for example 0 gives false and 2 gives true. A
                // refresh event is then posted.
                val followStatus = t as FollowStatus
                val str = followStatus.userId
                if (str != null && (l0 as LiveCardViewModel).getLiveRoomStructs().containsKey(str)) {
                    (l0 as LiveCardViewModel).followStates.put(str, followStatus.followStatus != 0)
                    (l0 as LiveCardViewModel).refreshEvent.post(Unit)
                }
                return
            }
            6 -> {
                // The cast is to non-null Boolean, so a null emission throws here. The fade-out
                // starts only on true and only if the view is not already dismissing, so a second
                // animator is not stacked.
                if (t as Boolean) {
                    val lifecycleTextView = l0 as LifecycleTextView
                    if (!lifecycleTextView.isDismissing) {
                        ViewUtils5.startAnimator(ReactionAnimations.createFadeOutAnimator(lifecycleTextView))
                    }
                }
                return
            }
            // Any emission, whatever its value, refreshes the list.
            7 -> {
                (l0 as PowerList).refresh()
                return
            }
            8 -> {
                // The emitted popup state decides which of the slot's five views are visible and
                // what they load.
                val basePopupHolder = t as BasePopupHolder
                val slot = l0 as InteractionCardReusedUISlot
                // Everything is hidden first, so each state below only has to show its own views;
                // no view from the previous state stays visible.
                ViewVisibilityUtils.hide(slot.placeholderView.value as View)
                ViewVisibilityUtils.hide(slot.getTextView())
                ViewVisibilityUtils.hide(slot.getCoverImage())
                ViewVisibilityUtils.hide(slot.getAlphaView())
                ViewVisibilityUtils.hide(slot.getFlipImage())
                // Opened: shows the flip image and the fortune text, and loads the image at
                // imagePath into the flip image as ARGB_8888.
                if (basePopupHolder is AlreadyOpenState) {
                    val openSlot = l0 as InteractionCardReusedUISlot
                    openSlot.getTextView().setText(basePopupHolder.fortune)
                    ViewVisibilityUtils.show(openSlot.getFlipImage())
                    ViewVisibilityUtils.show(openSlot.getTextView())
                    val request = ImageRequestFactory4.load(LocalFile(basePopupHolder.imagePath))
                    request.bitmapConfig = Bitmap.Config.ARGB_8888
                    request.targetView = openSlot.getFlipImage()
                    ViewUtils5.loadImage(request)
                    return
                }
                // Not yet opened: only the cover is shown, loaded from resourcesPath with
                // retainAnimation set.
                if (basePopupHolder is NotYetOpenState) {
                    val closedSlot = l0 as InteractionCardReusedUISlot
                    ViewVisibilityUtils.show(closedSlot.getCoverImage())
                    val request2 = ImageRequestFactory4.load(LocalFile(basePopupHolder.resourcesPath))
                    request2.bitmapConfig = Bitmap.Config.ARGB_8888
                    request2.targetView = closedSlot.getCoverImage()
                    request2.retainAnimation = true
                    ViewUtils5.loadImage(request2)
                    return
                }
                // Opening: the alpha view plays the animation over the cover, and the fortune text
                // is set while it plays.
                if (basePopupHolder is OpeningNowState) {
                    val openingSlot = l0 as InteractionCardReusedUISlot
                    ViewVisibilityUtils.show(openingSlot.getAlphaView())
                    ViewVisibilityUtils.show(openingSlot.getCoverImage())
                    // playerStarted guards one-time player setup and controller attachment. Later
                    // OpeningNowState emissions go straight to play.
                    if (!openingSlot.playerStarted) {
                        openingSlot.getAlphaView().startPlayer(openingSlot.getAlphaView().context, openingSlot, openingSlot.interactor, false)
                        val alphaView = openingSlot.getAlphaView()
                        val controller = alphaView.playerController
                        if (controller != null) {
                            controller.attachAlphaView(alphaView)
                        }
                        openingSlot.playerStarted = true
                    }
                    openingSlot.getTextView().setText(basePopupHolder.fortune)
                    openingSlot.getAlphaView().play(basePopupHolder.animationPath, true)
                    return
                }
                // Any state other than the three above and the default instance throws. The
                // default instance shows only the placeholder.
                if (basePopupHolder != DefaultInstanceHolder6.instance) {
                    throw NoWhenBranchException()
                }
                ViewVisibilityUtils.show((l0 as InteractionCardReusedUISlot).placeholderView.value as View)
                return
            }
            9 -> {
                // Only a non-null userId with followStatus exactly 2 triggers a query; every other
                // status is ignored.
                val followStatus2 = t as FollowStatus
                val awemeStatusViewModel = l0 as AwemeStatusViewModel
                val userId = followStatus2.userId
                if (userId != null && followStatus2.followStatus == 2) {
                    val builder = ListFactory.newBuilder()
                    val set = awemeStatusViewModel.awemeIdsByUser.get(userId)
                    if (set != null) {
                        builder.addAll(set)
                    }
                    // Aweme ids stored under the empty-string key are appended after those stored
                    // for the user, so both groups are queried together.
                    val set2 = awemeStatusViewModel.awemeIdsByUser.get("")
                    if (set2 != null) {
                        builder.addAll(set2)
                    }
                    val awemeIds = ListFactory.build(builder)
                    val arrayList = ArrayList<Long>()
                    val linkedHashSet = LinkedHashSet<String>()
                    // Ids that have a non-empty item-id set contribute those item ids. All others
                    // are collected as aweme ids. Example: "a"→{1,2} and "b"→{} give items [1,2]
                    // and aweme ids {"b"}. The LinkedHashSet drops repeated aweme ids while
                    // keeping first-seen order.
                    for (awemeId in awemeIds) {
                        val set3 = awemeStatusViewModel.itemIdsByAweme.get(awemeId)
                        if (set3 != null && !set3.isEmpty()) {
                            arrayList.addAll(set3)
                            continue
                        }
                        linkedHashSet.add(awemeId)
                    }
                    // The query job runs on the io dispatcher in the view model's scope, so it is
                    // cancelled together with that scope.
                    CoroutineLauncher6.launch(
                        awemeStatusViewModel.viewModelScope,
                        CoroutineDispatchers.io,
                        null,
                        AwemeStatusQueryJob(arrayList, linkedHashSet, null),
                        2
                    )
                }
                return
            }
            10 -> {
                // Any emission that is not EmptyStickerData runs the pending callback at most
                // once, then clears it. Later emissions find null and do nothing until a new
                // callback is set.
                if (t !is EmptyStickerData) {
                    val callback = (l0 as AvatarDuoInvitationCardAssem).pendingCallback
                    if (callback != null) {
                        callback.invoke()
                    }
                    (l0 as AvatarDuoInvitationCardAssem).pendingCallback = null
                }
                return
            }
            // This branch and the next three only set flags on their page cells and ignore the
            // value. Acting on the flags is left to the cells.
            11 -> {
                (l0 as AISelfStickerPageCell).needsRefresh = true
                return
            }
            12 -> {
                (l0 as SocialAvatarStickersPageCell).pendingScrollToTop = true
                return
            }
            13 -> {
                (l0 as StreakStickerPageCell).needsRefresh = true
                return
            }
            14 -> {
                (l0 as FavStickerPageCell).pendingLayoutPost = true
                return
            }
            15 -> {
                // The user comes from the unread state, falling back to the notice state when that
                // user is null.
                val followStatus3 = t as FollowStatus
                val businessSingleChatNoticeAssem = l0 as BusinessSingleChatNoticeAssem
                var iMUser = (businessSingleChatNoticeAssem.unreadViewModel.value.state as UnreadDataState).user
                if (iMUser == null) {
                    iMUser = (businessSingleChatNoticeAssem.getSingleChatNoticeViewModel2().state as SingleChatNoticeState).user
                }
                // If no user is found, the null uid equals a null userId, so the block still runs.
                // In that case the follow-status update below is skipped but the notice handling
                // proceeds.
                if ((if (iMUser != null) iMUser.uid else null) == followStatus3.userId) {
                    // Statuses 0, 1 and 2 are copied onto the user unchanged; any other value
                    // leaves the user as it was.
                    val i = followStatus3.followStatus
                    if (iMUser != null) {
                        if (i != 0) {
                            if (i != 1) {
                                if (i == 2) {
                                    iMUser.setFollowStatus(2)
                                }
                            } else {
                                iMUser.setFollowStatus(1)
                            }
                        } else {
                            iMUser.setFollowStatus(0)
                        }
                    }
                    val noticeAssem = l0 as BusinessSingleChatNoticeAssem
                    // Status 1 or 2 dismisses the matched-friend notice. Status 0 resets the
                    // follow notice instead. Other values take neither path.
                    if (followStatus3.followStatus != 1 && followStatus3.followStatus != 2) {
                        if (followStatus3.followStatus == 0) {
                            val followNotice = noticeAssem.followNotice
                            if (followNotice != null) {
                                followNotice.reset()
                            }
                        }
                    } else {
                        noticeAssem.getSingleChatNoticeViewModel2().dismissNotice(ChatNoticeType.MATCHED_FRIEND)
                        // For status 2 the message-request banner is both removed from the queue,
                        // asynchronously in the view-model scope, and dismissed immediately.
                        if (followStatus3.followStatus == 2) {
                            val noticeViewModel = noticeAssem.getSingleChatNoticeViewModel2()
                            val noticeType = ChatNoticeType.MESSAGE_REQUEST_BANNER
                            CoroutineLauncher6.launch(
                                noticeViewModel.viewModelScope,
                                null,
                                null,
                                RemoveSingleNoticeFromQueueAction(noticeViewModel, noticeType, null),
                                3
                            )
                            noticeAssem.getSingleChatNoticeViewModel2().dismissNotice(noticeType)
                        }
                    }
                    // For every matching user, whatever the status: the remind-users helper is
                    // told the raw status if one exists, the permission notice is dismissed, and
                    // notices refresh after 300 ms.
                    val helper = RemindUsersViewHelperHolder.get()
                    if (helper != null) {
                        helper.onFollowStatusChanged(followStatus3.followStatus)
                    }
                    noticeAssem.getSingleChatNoticeViewModel2().dismissNotice(ChatNoticeType.PERMISSION_MESSAGE)
                    noticeAssem.refreshNoticesDelayed(300L)
                }
                return
            }
            16 -> {
                // Only true installs the success dismiss state on the share panel fragment; false
                // does nothing. A null emission fails the cast.
                if (t as Boolean) {
                    val str3 = TuxSheet._pnsPageId
                    SheetHelper.setFragmentDismissCallback(l0 as ShareVideoPanelFragment, SuccessSheetState.INSTANCE)
                }
                return
            }
            17 -> {
                // A non-null aweme shows the share container and loads the avatar into the button.
                // A null aweme only hides the container.
                val aweme = t as Aweme?
                var view: View? = null
                if (aweme != null) {
                    val fragment = l0 as ShareVideoPanelFragment
                    // The button and container are looked up from the fragment's view once, then
                    // cached on the fragment. If the fragment has no view, null is cached and the
                    // lookup is retried on the next emission.
                    var buttonView: View? = fragment.shareButton
                    if (buttonView == null) {
                        val root = fragment.view
                        buttonView = if (root != null) root.findViewById<View>(R.id.rt_) else null
                        fragment.shareButton = buttonView as PanelButton?
                    }
                    val button = buttonView as PanelButton?
                    var containerView: View? = fragment.shareContainer
                    if (containerView == null) {
                        val root = fragment.view
                        if (root != null) {
                            view = root.findViewById<View>(R.id.rt9)
                        }
                        fragment.shareContainer = view as FrameLayout?
                        containerView = view
                    }
                    ViewUtils5.setFrameVisibility(0, containerView as FrameLayout?)
                    // The avatar action is posted to the button's queue rather than run now, so it
                    // runs after the container visibility change.
                    ViewUtils5.postToView(AvatarLoadAction2(aweme, fragment, button), button)
                    return
                }
                // The null-aweme path repeats the lazy container lookup, so hiding works even if
                // the container was never shown.
                val fragment = l0 as ShareVideoPanelFragment
                var containerView: View? = fragment.shareContainer
                if (containerView == null) {
                    val root = fragment.view
                    if (root != null) {
                        view = root.findViewById<View>(R.id.rt9)
                    }
                    fragment.shareContainer = view as FrameLayout?
                    containerView = view
                }
                ViewUtils5.setFrameVisibility(8, containerView as FrameLayout?)
                return
            }
            18 -> {
                // Uses the same user lookup, null-uid match and 0/1/2 mapping as the follow-status
                // branch above. The status is then handed to the assem's updateFollowStatus
                // instead of handling notices here.
                val followStatus4 = t as FollowStatus
                val baseSingleChatNoticeAssem = l0 as BaseSingleChatNoticeAssem
                var iMUser2 = (baseSingleChatNoticeAssem.unreadDataViewModel.value.state as UnreadDataState).user
                if (iMUser2 == null) {
                    iMUser2 = (baseSingleChatNoticeAssem.getSingleChatNoticeViewModel2().state as SingleChatNoticeState).user
                }
                if ((if (iMUser2 != null) iMUser2.uid else null) == followStatus4.userId) {
                    val i2 = followStatus4.followStatus
                    if (iMUser2 != null) {
                        if (i2 != 0) {
                            if (i2 != 1) {
                                if (i2 == 2) {
                                    iMUser2.setFollowStatus(2)
                                }
                            } else {
                                iMUser2.setFollowStatus(1)
                            }
                        } else {
                            iMUser2.setFollowStatus(0)
                        }
                    }
                    (l0 as BaseSingleChatNoticeAssem).updateFollowStatus(followStatus4)
                }
                return
            }
            19 -> {
                // Any Number is truncated to Int, and a new state built from it is set on the
                // group notice view model.
                val intValue = (t as Number).toInt()
                val viewModel = l0 as GroupChatNoticeViewModel
                viewModel.setState(AwS21S0001000_10(intValue, 2))
                return
            }
            20 -> {
                // Same rule as the text-view branch: fade out only on true and only when not
                // already dismissing.
                if (t as Boolean) {
                    val lifecycleImageView = l0 as LifecycleImageView
                    if (!lifecycleImageView.isDismissing) {
                        ViewUtils5.startAnimator(ReactionAnimations.createFadeOutAnimator(lifecycleImageView))
                    }
                }
                return
            }
            21 -> {
                // Same as the share panel branch, applied to the reaction list sheet.
                if (t as Boolean) {
                    val str4 = TuxSheet._pnsPageId
                    SheetHelper.setFragmentDismissCallback(l0 as IMReactionListSheet, SuccessSheetState.INSTANCE)
                }
                return
            }
            22 -> {
                // Any non-zero value sets currentTab to true and 0 sets it to false. For example,
                // 2 gives true. The new value is then logged.
                val intValue = (t as Number).toInt()
                (l0 as ChatTabBarManager).currentTab = intValue != 0
                val logLevel = LogConfig.level
                Logger3.info(
                    "NCTBPManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append("isViewPagerScrolling ").append((l0 as ChatTabBarManager).currentTab)
                    )
                )
                return
            }
            23 -> {
                // Behaves identically to the branch above.
                val intValue2 = (t as Number).toInt()
                (l0 as ChatTabBarManager).currentTab = intValue2 != 0
                val logLevel = LogConfig.level
                Logger3.info(
                    "NCTBPManager",
                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder().append("isViewPagerScrolling ").append((l0 as ChatTabBarManager).currentTab)
                    )
                )
                return
            }
            24 -> {
                // The count is forwarded unchanged, so emissions arriving before the badge exists
                // are dropped.
                val intValue3 = (t as Number).toInt()
                val unreadBadge = (l0 as GroupUnreadJoinRequestHolder).unreadBadge
                if (unreadBadge != null) {
                    unreadBadge.setUnreadCount(intValue3)
                }
                return
            }
            else -> return
        }
    }
}
