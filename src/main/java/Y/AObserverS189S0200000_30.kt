/*
 * Dispatches LiveData updates to one of eight unrelated UI behaviours, picked by the integer tag
 * fixed at construction. Each branch casts target and extra to the types it needs, so the creator
 * must pair every tag with matching objects; a mismatch fails only when a value arrives. The
 * branches cover: a delayed animation runnable, a status overlay, notification load-more
 * completion, tablet inbox fragment swapping, recharge and diamond price labels, a nav-bar action,
 * and live-sticker state. Unknown tags are ignored.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.inbox.tablet.TabletInboxEmptyFragment
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.notification.creator.NotificationContainerFragment
import com.ss.android.ugc.aweme.notification.sysnotice.SystemNotificationContainerFragment
import com.ss.android.ugc.aweme.notification.v2.NotificationResultFragment
import com.ss.android.ugc.aweme.notification.view.FixedLinearlayoutManager
import com.ss.android.ugc.aweme.pipfeed.vm.PipFeedWindowVM
import com.ss.android.ugc.tiktok.lite.R
import app.ui.AnimationState8
import common.AppContextHolder
import common.BooleanRef
import common.CollectionUtils
import common.CommentRecyclerView
import app.ui.ControlOverlayComponent
import common.CoverImageView
import common.DiamondRechargeItem
import common.DimenUtils3
import common.DpConverter
import app.ui.ErrorType12
import common.EventFactory
import app.ui.ExchangeItem
import common.FloatingBubbleManager
import common.HostActivity
import app.ui.IMServiceProvider
import common.ImageLoader4
import common.ImageModel2Callback
import app.ui.InboxScreenType
import app.ui.ItemDiffWrapper
import app.ui.ListDataWrapper
import common.ListUtils10
import common.LiveRoomConverter
import common.Logger20
import common.MainSchedulers
import common.MaskCallbacks
import common.NavBarHolder
import app.ui.NavigationTarget2
import app.ui.NotificationLoadMoreItem
import app.ui.RechargeItem
import common.RechargeListResult
import common.ResourceUtils4
import common.RxTimers
import common.ScreenUtils8
import common.ServiceLocator12
import common.StatusNotifier
import app.ui.StatusViewComponent
import common.StickerStateHolder
import common.StringBuilderUtils
import common.TranslationCancelHandler
import common.ViewHelper
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS552S0100000_25

open class AObserverS189S0200000_30(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val tag: Int,
) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread. Every branch returns on its own, so no branch falls
     * through into another.
     */
    final override fun onChanged(value: Any?) {
        when (tag) {
            0 -> {
                // A null state skips the post entirely. Otherwise the view, a runnable of mode 0
                // carrying the state and overlay component, and 400L are passed to
                // HandlerHook.viewPostDelay.
                val animationState = value as AnimationState8?
                if (animationState != null) {
                    val view = target as View?
                    val controlOverlayComponent = extra as ControlOverlayComponent?
                    HandlerHook.viewPostDelay(view, ARunnableS96S0200000_30(animationState, controlOverlayComponent, 0), 400L)
                }
                return
            }
            1 -> {
                // A null error type changes no views, but the notifier post below still runs with
                // null.
                val errorType12 = value as ErrorType12?
                if (errorType12 != null) {
                    when (errorType12) {
                        // Visibility values follow View constants: 0 is VISIBLE, 4 is INVISIBLE
                        // and keeps layout space, 8 is GONE. ViewHelper methods differ in argument
                        // order, visibility first or view first, so check each call before
                        // editing.
                        ErrorType12.NO_STATUS -> {
                            val target0 = target as StatusViewComponent
                            ViewHelper.setViewVisibility(4, target0.coverView)
                            ViewHelper.setGroupVisibility(8, target0.statusContainer)
                        }
                        // Network error: the spinner is removed and an icon plus message are shown
                        // in its place.
                        ErrorType12.NET_ERROR -> {
                            val target0 = target as StatusViewComponent
                            ViewHelper.setLoadingVisibility(target0.loadingView, 8)

                            val tuxIconView = target0.statusIcon
                            ViewHelper.setIconVisibility(tuxIconView, 0)
                            tuxIconView.setIconRes(R.raw.icon_large_refresh)
                            tuxIconView.setTintColorRes(R.attr.e7)

                            val tuxTextView2 = target0.statusText
                            ViewHelper.setTextVisibility(tuxTextView2, 0)
                            // The message depends on whether the pip feed's current state is live;
                            // a null state selects the non-live string. The cast throws if the
                            // holder's value is not a PipFeedWindowVM.
                            val feedState = (target0.pipFeedViewModel.value as PipFeedWindowVM).feedState.value
                            val int1 = if (feedState != null && feedState.isLive) R.string.lft else R.string.fdh

                            // Cached resources are preferred; when they are null, the application
                            // context's resources are used.
                            val resources = target0.cachedResources ?: AppContextHolder.getContext().resources
                            tuxTextView2.setText(resources.getString(int1))
                            tuxTextView2.setTextColorRes(R.attr.e6)

                            target0.statusContainer.setBackground(ColorDrawable(target0.resolveColor(R.attr.dr)))
                            // updateControls and updateLayout run only after icon, text and
                            // background are set.
                            target0.updateControls()
                            target0.updateLayout()
                        }
                        // Both loading variants show the extra view, which may be null, and the
                        // status container, then hide icon and text.
                        ErrorType12.LOADING, ErrorType12.LOADING_BLACKOUT -> {
                            ViewHelper.setViewVisibility(0, extra as View?)
                            val target0 = target as StatusViewComponent
                            ViewHelper.setGroupVisibility(0, target0.statusContainer)
                            ViewHelper.setLoadingVisibility(target0.loadingView, 0)
                            ViewHelper.setIconVisibility(target0.statusIcon, 8)
                            ViewHelper.setTextVisibility(target0.statusText, 8)
                            // Only the blackout variant darkens the container behind the loading view
                            target0.statusContainer.setBackground(
                                if (errorType12 == ErrorType12.LOADING_BLACKOUT) ColorDrawable(target0.resolveColor(R.attr.dr)) else null
                            )
                            // Loading starts last, after the spinner has been made visible.
                            target0.loadingView.startLoading()
                        }
                        // Same layout as the network error, but with a different icon, colours,
                        // background and a fixed message.
                        ErrorType12.SCREEN_TIME_LIMIT -> {
                            val target0 = target as StatusViewComponent
                            ViewHelper.setLoadingVisibility(target0.loadingView, 8)

                            val tuxIconView3 = target0.statusIcon
                            ViewHelper.setIconVisibility(tuxIconView3, 0)
                            tuxIconView3.setIconRes(R.raw.icon_2pt_hourglass)
                            tuxIconView3.setTintColorRes(R.attr.a0t)

                            target0.statusContainer.setBackground(ColorDrawable(target0.resolveColor(R.attr.bw)))

                            val tuxTextView7 = target0.statusText
                            ViewHelper.setTextVisibility(tuxTextView7, 0)
                            val resources3 = target0.cachedResources ?: AppContextHolder.getContext().resources
                            tuxTextView7.setText(resources3.getString(R.string.mqt))
                            tuxTextView7.setTextColorRes(R.attr.a0r)
                            target0.updateControls()
                            target0.updateLayout()
                        }
                        // The cover is made visible at alpha 0 and the container is hidden. The
                        // first animator runs 0→1 over 100 ms with listener mode 1; play.before
                        // then chains the 1→0 animator with listener mode 2 and end adapter mode
                        // 7. The whole sequence takes about 200 ms.
                        ErrorType12.TRANSITION -> {
                            val target0 = target as StatusViewComponent
                            ViewHelper.setViewVisibility(0, target0.coverView)
                            ViewHelper.setGroupVisibility(8, target0.statusContainer)
                            ViewHelper.setViewAlpha(target0.coverView, 0.0f)
                            val animatorSet = AnimatorSet()
                            val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
                            ofFloat.setDuration(100L)
                            ofFloat.setInterpolator(LinearInterpolator())
                            ofFloat.addUpdateListener(AUListenerS263S0100000_30(target0, 1))
                            val play = animatorSet.play(ofFloat)
                            val ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f)
                            ofFloat2.setDuration(100L)
                            ofFloat2.setInterpolator(LinearInterpolator())
                            ofFloat2.addUpdateListener(AUListenerS263S0100000_30(target0, 2))
                            ofFloat2.addListener(ALAdapterS25S0100000_30(target0, 7))
                            play.before(ofFloat2)
                            animatorSet.start()
                        }
                        else -> {
                        }
                    }
                }
                ((target as StatusViewComponent).statusNotifier.value as StatusNotifier).post(AwS552S0100000_25(errorType12, 5))
                return
            }
            2 -> {
                // The value must be a non-null ListDataWrapper; a null value throws on this cast.
                val list = (value as ListDataWrapper).items
                val sb = StringBuilderUtils.newBuilder().append("liveData observe, jumpAfterLoadMore: ")
                // Logs the jump flag, the loading index and the list size on each update.
                FloatingBubbleManager.log(
                    StringBuilderUtils.build(
                        sb.append(FloatingBubbleManager.jumpAfterLoadMore)
                            .append(", loadingIndex: ").append(FloatingBubbleManager.loadingIndex)
                            .append(", data size: ").append(list.size)
                    )
                )
                // Only acts once a load-more position has been recorded; an index of 0 or below
                // skips the rest.
                if (FloatingBubbleManager.loadingIndex > 0) {
                    val layoutManager = (target as CommentRecyclerView).layoutManager
                    if (layoutManager is FixedLinearlayoutManager) {
                        val linearLayoutManager: LinearLayoutManager = layoutManager
                        val loadingItem = ListUtils10.getOrNull(FloatingBubbleManager.loadingIndex, list)
                        // The load counts as finished when the index is past the end or the item
                        // there is no longer a load-more placeholder. Example: index 20 with 20
                        // items means the item is missing, so it is finished; index 20 with a
                        // NotificationLoadMoreItem at 20 means it is still loading, so nothing
                        // happens.
                        if (list.size <= FloatingBubbleManager.loadingIndex || loadingItem != null && loadingItem !is NotificationLoadMoreItem) {
                            (extra as NotificationResultFragment).loadMoreHelper?.onLoadFinished()
                            // The jump runs only if the last visible row exists, the jump flag is
                            // set, and that row is not the placeholder.
                            val lastVisibleItem = ListUtils10.getOrNull(linearLayoutManager.findLastVisibleItemPosition(), list)
                            if (lastVisibleItem != null && FloatingBubbleManager.jumpAfterLoadMore && lastVisibleItem !is NotificationLoadMoreItem) {
                                (extra as NotificationResultFragment).handleJumpAfterLoadMore(false)
                            }
                        }
                    }
                }
                return
            }
            3 -> {
                // The value must be non-null. Nothing happens when no tablet view model is
                // attached.
                val navigationTarget2 = value as NavigationTarget2
                val tabletInboxViewModel = (target as InboxFragmentV2).tabletInboxViewModel
                if (tabletInboxViewModel != null) {
                    // The built string is discarded.
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("TabletViewModel: Creating a fragment of type ").append(navigationTarget2.destination)
                    )
                    val destination = navigationTarget2.destination
                    val bundle = navigationTarget2.arguments
                    val fragment: Fragment
                    when (destination) {
                        InboxScreenType.EMPTY -> fragment = TabletInboxEmptyFragment()
                        // A stored EnterChatParams gets tablet optimization enabled. Any other
                        // stored value is overwritten with null in the bundle. If the chat service
                        // returns no fragment, the whole call returns before the transaction and
                        // the tab refresh.
                        InboxScreenType.CHAT -> {
                            val serializable = bundle?.getSerializable("key_enter_chat_params")
                            val params: EnterChatParams?
                            if (serializable is EnterChatParams) {
                                params = serializable
                                params.setTabletOptimizationEnabled(true)
                            } else {
                                params = null
                            }
                            if (bundle != null) {
                                ViewHelper.putSerializable(bundle, "key_enter_chat_params", params)
                            }
                            fragment = IMServiceProvider.get(false).imChatService.createChatFragment(bundle) ?: return
                        }
                        InboxScreenType.BULLETIN -> {
                            fragment = BulletinPageFragment()
                            // With a null bundle, no flag is set and the fragment keeps null
                            // arguments.
                            bundle?.putBoolean("hide_back_button", true)
                            fragment.arguments = bundle
                        }
                        InboxScreenType.ACTIVITY -> {
                            fragment = NotificationContainerFragment()
                            fragment.arguments = bundle
                        }
                        // The followers screen and the notifications screen always get their flag,
                        // so a fresh Bundle is made when none was supplied.
                        InboxScreenType.FOLLOWERS -> {
                            fragment = InboxFollowerFragmentV2()
                            if (bundle != null) {
                                bundle.putBoolean("tablet_create_top_nav", true)
                                fragment.arguments = bundle
                            } else {
                                val bundle2 = Bundle()
                                bundle2.putBoolean("tablet_create_top_nav", true)
                                fragment.arguments = bundle2
                            }
                        }
                        InboxScreenType.NOTIFICATIONS -> {
                            fragment = SystemNotificationContainerFragment()
                            if (bundle != null) {
                                bundle.putBoolean("hide_back_button", true)
                                fragment.arguments = bundle
                            } else {
                                val bundle3 = Bundle()
                                bundle3.putBoolean("hide_back_button", true)
                                fragment.arguments = bundle3
                            }
                        }
                        else -> throw UnsupportedOperationException(
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("InboxScreenType is not supported: ").append(destination))
                        )
                    }

                    // LJIIJ on the parent fragment manager yields the transaction. LJIJ places the
                    // fragment into container k61 with a null tag, and a second LJIIJ follows on
                    // the transaction.
                    val transaction = (target as InboxFragmentV2).parentFragmentManager.LJIIJ()
                    transaction.LJIJ(R.id.k61, fragment, null)
                    transaction.LJIIJ()
                    val tabAdapter = (target as InboxFragmentV2).getTabAdapter()
                    val items = (target as InboxFragmentV2).getTabAdapter().listState.currentList
                    val inboxFragmentV2 = target as InboxFragmentV2
                    // Builds new wrappers pairing each current tab's type with whether the view
                    // model marks it selected. If the view model is gone, every tab becomes
                    // unselected.
                    val previousList = ArrayList<ItemDiffWrapper>(CollectionUtils.collectionSizeOrDefault(items, 10))
                    for (itemInfo in items) {
                        val tabType = itemInfo.type
                        val inboxViewModel = inboxFragmentV2.tabletInboxViewModel
                        previousList.add(ItemDiffWrapper(tabType, if (inboxViewModel != null) inboxViewModel.isTabSelected(tabType) else false))
                    }
                    // The runnable of mode 44 receives the new list and adapter. pendingRefresh is
                    // cleared right after submitList returns, not inside that callback.
                    tabAdapter.submitList(previousList, ARunnableS96S0200000_30(previousList, tabAdapter, 44))
                    tabAdapter.pendingRefresh = false

                    // For chat only, view c0j inside extra is set to 49 dp minus the status bar
                    // height. For example, if dpToPx gives 147 px and the status bar is 72 px, the
                    // height is 75 px. The result can be negative if the status bar is taller.
                    if (navigationTarget2.destination == InboxScreenType.CHAT) {
                        val view2 = (extra as View).findViewById<View>(R.id.c0j)
                        if (view2 != null) {
                            val hostFragment: Fragment = target as InboxFragmentV2
                            val layoutParams = view2.layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = DimenUtils3.roundToInt(DpConverter.dpToPx(49)) - ScreenUtils8.getStatusBarHeight(hostFragment.context)
                            ViewHelper.applyLayoutParams(view2, layoutParams)
                        }
                    }
                }
                return
            }
            4 -> {
                // A null item or a missing button ends the branch without changes.
                val rechargeItem = value as RechargeItem? ?: return
                val rechargeBtnAssem = target as RechargeBtnAssem
                val liveButton = rechargeBtnAssem.rechargeButton ?: return
                if (rechargeItem is DiamondRechargeItem) {
                    val rechargeListResult = rechargeBtnAssem.getRechargeDataSource().getRechargeListResult()
                    // The channel string comes from the result's flag. A null result uses the
                    // fallback channel.
                    val channel = if (rechargeListResult != null && rechargeListResult.usesTiktokChannel()) "tiktok" else "google_play"
                    // An empty price, from a null result or a missing entry, falls back to the
                    // item's own text. Otherwise parentheses are stripped, so "(US$0.99)" becomes
                    // "US$0.99".
                    val rechargeItemDiamondCurrency = rechargeListResult?.getPriceText(rechargeItem.diamond, channel) ?: ""
                    val priceText = if (rechargeItemDiamondCurrency.length == 0) {
                        rechargeItem.priceText
                    } else {
                        rechargeItemDiamondCurrency.replace("(", "", false).replace(")", "", false)
                    }
                    // The shown count includes the bonus, for example 70 base plus 5 bonus gives
                    // 75.
                    val count = rechargeItem.baseCount + rechargeItem.bonusCount()
                    val touchPointAbility = (target as RechargeBtnAssem).getTouchPointAbility()
                    // Custom touch-point text wins. When it is null or empty, the formatted
                    // resource is used instead, with "img" as an image placeholder that
                    // PanelUIUtil replaces inside the same builder the button receives.
                    var spannable: Spannable? = touchPointAbility?.getTouchPointText()?.getRechargeText(count, priceText)
                    if (spannable == null || spannable.length <= 0) {
                        val context = (extra as View).context
                        val text = ResourceUtils4.formatString(R.string.n3m, "img", count, priceText)
                        val builder = SpannableStringBuilder(text)
                        spannable = builder
                        PanelUIUtil.replaceImagePlaceholder(context, builder, text)
                    }
                    liveButton.setText(spannable)
                } else if (rechargeItem is ExchangeItem) {
                    val touchPointAbility = rechargeBtnAssem.getTouchPointAbility()
                    if (touchPointAbility != null) {
                        val touchPointText = touchPointAbility.getTouchPointText()
                        if (touchPointText != null) {
                            val exchangeText = touchPointText.getExchangeText(rechargeItem.amount.toInt(), rechargeItem.priceText)
                            if (exchangeText != null && exchangeText.length > 0) {
                                liveButton.setText(exchangeText)
                                return
                            }
                        }
                    }
                    // Fallback path: the resource string with the item's price and the image
                    // placeholder.
                    val priceText = rechargeItem.priceText
                    val context = (extra as View).context
                    val text = ResourceUtils4.formatString(R.string.n3l, "img", priceText)
                    val builder = SpannableStringBuilder(text)
                    val spannable: Spannable = builder
                    PanelUIUtil.replaceImagePlaceholder(context, builder, text)
                    liveButton.setText(spannable)
                }
                return
            }
            5 -> {
                // Extra must be a non-null RechargeListResult. The channel comes from the dialog's
                // current tab state, or the fallback channel string when that state or its value
                // is null.
                val diamond = value as Diamond?
                val rechargeDialogNew = target as RechargeDialogNew
                val rechargeListResult = extra as RechargeListResult
                val tabState = rechargeDialogNew.getRechargeViewModel().getTabState()
                val channel = tabState?.value?.payChannel ?: "google_play"

                val priceText = rechargeListResult.getPriceText(diamond, channel)
                // A non-empty price is appended after the label and a space; otherwise only the
                // label is shown. A missing text view returns quietly in either case.
                if (priceText.length > 0) {
                    val tvLiveDiamond = rechargeDialogNew.getDiamondTextView() ?: return
                    tvLiveDiamond.setText(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append(rechargeDialogNew.getString(R.string.xsc)).append(' ').append(priceText)
                        )
                    )
                    return
                }
                val tvLiveDiamond2 = rechargeDialogNew.getDiamondTextView() ?: return
                tvLiveDiamond2.setText(rechargeDialogNew.getString(R.string.xsc))
                return
            }
            6 -> {
                // A missing nav bar ignores the update. Otherwise the "select_all" action is
                // rebuilt from the selected state and the host activity, with mode 255.
                val selected = value as Boolean?
                val tuxNavBar = (target as NavBarHolder).navBar ?: return
                tuxNavBar.updateAction(AwS361S0200000_2(selected, extra as HostActivity?, 255), "select_all")
                return
            }
            7 -> {
                // The view model, its room data and a Room value must all be present; otherwise
                // nothing is touched.
                val isLive = value as Boolean?
                val liveStickerViewModel = (target as StickerStateHolder).stickerViewModel ?: return
                val data = liveStickerViewModel.roomData ?: return
                val room = data.value as Room? ?: return
                val stickerStateHolder = target as StickerStateHolder
                val shownRef = extra as BooleanRef
                // Both struct forms are refreshed on every update, so later steps read the latest
                // room.
                val newLiveRoomStruct = LiveRoomConverter.toNewLiveRoomStruct(room)
                stickerStateHolder.newRoomStruct = newLiveRoomStruct
                stickerStateHolder.roomStruct = newLiveRoomStruct?.roomStructConstructor()
                // The shared BooleanRef makes the show event one-shot. It is flipped before the
                // check, so it stays set even when the event is skipped. The event is skipped only
                // when isSelfView is true and the room owner is the current user.
                if (!shownRef.element) {
                    shownRef.element = true
                    val newLiveRoomStruct2 = stickerStateHolder.newRoomStruct
                    if (!stickerStateHolder.isSelfView || newLiveRoomStruct2 == null ||
                        newLiveRoomStruct2.ownerUserId != UserService.getInstance().user().currentUserId
                    ) {
                        val event = EventFactory.create("livesdk_live_show")
                        // put takes the value first and the key second.
                        event.put(stickerStateHolder.roomStruct?.anchorId.toString(), "anchor_id")
                        event.put(stickerStateHolder.roomStruct?.id.toString(), "room_id")
                        event.put(stickerStateHolder.enterMethod, "enter_method")
                        event.put("story_live", "enter_from_merge")
                        event.send()
                    }
                }
                // A null value throws here.
                if (isLive!!) {
                    stickerStateHolder.showLiveRoom(room, null)
                } else {
                    // Live-end path: the state is marked ended first, so code reading isLiveEnded
                    // sees it before the views change.
                    Logger20.info("LiveShareSticker", "showLiveEndView")
                    stickerStateHolder.isLiveEnded = true
                    val common = stickerStateHolder.interactStickerContainerCommonParam
                    if (common != null) {
                        // Watch time is reported only when the shared flag is exactly true.
                        // Duration is now minus showStartTime, and group and anchor ids default to
                        // "0".
                        val reportData = common.shouldReportDuration
                        if (reportData != null && reportData.value == true) {
                            val groupId = stickerStateHolder.groupId?.toString() ?: "0"
                            var anchorId = "0"
                            val roomStruct = stickerStateHolder.roomStruct
                            if (roomStruct != null) {
                                anchorId = roomStruct.anchorId.toString()
                            }
                            stickerStateHolder.reportWatchDuration(System.currentTimeMillis() - stickerStateHolder.showStartTime, groupId, anchorId)
                        }
                    }
                    // The spinner is stopped and set GONE, and the sticker container is set
                    // INVISIBLE.
                    val loadingView = stickerStateHolder.loadingView
                    if (loadingView != null) {
                        loadingView.stopLoading()
                    }
                    val loadingView2 = stickerStateHolder.loadingView
                    if (loadingView2 != null) {
                        ViewHelper.setLoadingVisibility(loadingView2, 8)
                    }
                    val interactStickerContainer = stickerStateHolder.interactStickerContainer
                    if (interactStickerContainer != null) {
                        ViewHelper.setFrameVisibility(4, interactStickerContainer)
                    }
                    // All end-view children are looked up in liveEndView; each one that is absent
                    // is skipped on its own.
                    val coverView = stickerStateHolder.liveEndView?.findViewById<View>(R.id.mnd)
                    val avatarView = stickerStateHolder.liveEndView?.findViewById<View>(R.id.mnb)
                    val nameView = stickerStateHolder.liveEndView?.findViewById<TextView>(R.id.mnf)
                    val viewerCountView = stickerStateHolder.liveEndView?.findViewById<TextView>(R.id.mne)
                    val backgroundView = stickerStateHolder.liveEndView?.findViewById<CoverImageView>(R.id.mnc)
                    if (coverView != null) {
                        // The cover is clipped to the outline from MaskCallbacks mode 6 before
                        // being shown.
                        coverView.setOutlineProvider(MaskCallbacks(coverView, 6))
                        coverView.setClipToOutline(true)
                        ViewHelper.setViewVisibility(0, coverView)
                    }
                    val endMaskView = stickerStateHolder.endMaskView
                    if (endMaskView != null) {
                        ViewHelper.setViewVisibility(0, endMaskView)
                    }
                    val livePlayerContainer = stickerStateHolder.livePlayerContainer
                    if (livePlayerContainer != null) {
                        ViewHelper.setViewVisibility(8, livePlayerContainer)
                    }
                    val statusTextView = stickerStateHolder.statusTextView
                    if (statusTextView != null) {
                        statusTextView.setText(ResourceUtils4.getString(R.string.ug6))
                    }
                    if (nameView != null) {
                        val author2 = room.owner
                        // The owner's nickname is preferred; otherwise the text already in the
                        // name view is reused.
                        var nickName2: CharSequence? = author2?.nickName
                        if (nickName2 == null) {
                            nickName2 = stickerStateHolder.nameTextView?.text
                        }
                        nameView.setText(nickName2)
                    }
                    if (viewerCountView != null) {
                        val stats = room.stats
                        // Null stats count as 0. The same total picks the plural form and fills
                        // the format argument.
                        val totalUser = stats?.totalUser ?: 0
                        val formatArgs = arrayOfNulls<Any>(1)
                        val stats2 = room.stats
                        formatArgs[0] = stats2?.totalUser ?: 0
                        viewerCountView.setText(ResourceUtils4.getQuantityString(R.plurals.t3, totalUser, *formatArgs))
                    }
                    val imageLoader = ImageLoader4.get()
                    val author4 = room.owner
                    // The avatar loads even if avatarView was not found; into receives null in
                    // that case.
                    imageLoader.load(author4?.avatarThumb).into(avatarView)
                    // The large avatar background loads only when an IHostFrescoHelper service is
                    // registered.
                    val hostFrescoHelper = ServiceLocator12.getService(IHostFrescoHelper::class.java)
                    if (hostFrescoHelper != null) {
                        val author5 = room.owner
                        hostFrescoHelper.loadImage(author5?.avatarLarge, ImageModel2Callback(backgroundView, stickerStateHolder))
                    }
                    // notifyLiveEnd runs after all end views are populated.
                    stickerStateHolder.notifyLiveEnd()
                }
                // Polling starts only on the first update, while lastLiveState is still null, and
                // not for one's own room. Here ownership is checked against roomStruct.anchorId
                // rather than the owner id.
                val roomStruct = stickerStateHolder.roomStruct
                if ((!stickerStateHolder.isSelfView || roomStruct == null ||
                        roomStruct.anchorId != UserService.getInstance().user().currentUserId) &&
                    stickerStateHolder.lastLiveState == null
                ) {
                    Logger20.info(
                        "LiveShareSticker",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("authorId:").append(stickerStateHolder.authorId))
                    )
                    // 5 s timer delivered on the main thread
                    val timer = RxTimers.INSTANCE.timer(5000L, TimeUnit.MILLISECONDS).observeOn(MainSchedulers.mainThread())
                    // The error handler of mode 3 receives isLive and the holder. The success
                    // consumer is mode 127. Any previous pollDisposable reference is overwritten.
                    val errorHandler = TranslationCancelHandler(isLive, stickerStateHolder, 3)
                    stickerStateHolder.pollDisposable = timer.subscribe(AfS183S0100000_30(stickerStateHolder, 127), errorHandler)
                }
                // Stored last, so the polling check above sees the previous state rather than this
                // one.
                stickerStateHolder.lastLiveState = isLive
                return
            }
            else -> return
        }
    }
}
