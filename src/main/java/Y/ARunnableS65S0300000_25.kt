/*
 * Packs up to three untyped values and an integer kind into one Runnable, and run() picks one of
 * 27 bodies, kinds 0 through 26, by that kind; any other kind does nothing. Each body casts the
 * slots to the types it needs, so callers must store values in the slot order the chosen kind
 * reads, and a mismatch only shows up as a cast failure when the task runs. Every body except
 * kinds 20 and 21 runs between TraceLogger.begin and end calls with its own label, inside a try
 * that swallows only the throwables ExceptionFilter.isIgnorable accepts. The two secondary
 * constructors arrange their arguments into the slot order of the refund-state body and the
 * follow-status bodies. toString tags the task with its kind.
 */
package Y

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import X.ActionLogger4
import X.ActivityAction
import X.AnimatedDrawableHolder
import X.AnimatedPopupWindow
import X.AnimatedProperty
import X.AttachInfoRecomputeHelper
import X.BaseResponseProcessor
import X.BottomTabIconDarkMode
import X.BottomTabPresenter2
import X.BubbleEnterListener
import X.BubbleExitListener
import X.BubbleShowCoroutine
import X.CashierTracker
import X.CellBindListener
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScopeFactory2
import X.DimensionUtils2
import X.DpConverter2
import X.EaseInterpolator3
import X.Emitter
import X.EncodedText
import X.EventLogger31
import X.ExceptionFilter
import X.ExploreTracker
import X.FeedFetchModel
import X.FeedRecyclerView
import X.FeedRequestParams3
import X.FirstFeedCacheMsgClearFlag
import X.GradientDrawableBuilder
import X.HomeTabDelayedSwitchFeedListener
import X.HomeTabDelayedSwitchListener
import X.HostActivity
import X.IMServiceProvider
import X.IntHolder
import X.InterpolatorFactory3
import X.LifecycleUtils4
import X.ListUtils17
import X.LottieCard
import X.LsAlbumOutputParams
import X.MainThreadPoster8
import X.NearbyTabLogic
import X.OneShot
import X.OpenCaSyncResultCallback
import X.OpenCaSyncRoute
import X.PinConfirmResult
import X.RefundRequest
import X.SkylightLiveGuideBannerViewHolder
import X.SkylightLiveGuidePodViewHolder
import X.StatusModel
import X.StellarViewBinder
import X.StoryStateBase
import X.StringChecks
import X.StringParser
import X.StringUtils2
import X.SubscribeHelper
import X.TabEvent5
import X.TabItem6
import X.TabItemView5
import X.TabTheme
import X.TextUtils6
import X.ThemeAttrResolver2
import X.ThemeUtils
import X.TraceLogger
import X.ViewUtils5
import X.VisibilityTracker4
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.LottieDO
import com.bytedance.router.SmartRouter
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.ss.android.ugc.aweme.component.verify.pin.set.PinConfirmViewAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse
import com.ss.android.ugc.aweme.inbox.skylight.template.SkylightTemplateCell
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.RingColor
import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem
import com.ss.android.ugc.aweme.pipo.cashier.refund.api.model.RefundCashierBasicInfo
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierAssem
import com.ss.android.ugc.aweme.pipo.cashier.refund.cashier.RefundCashierFragment
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS271S0300000_25
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS587S0100000_25

/**
 * The three slots are vars so the follow-status constructor can delegate with nulls and then fill
 * them in the order its kind needs; kind is fixed and selects the body in run().
 */
class ARunnableS65S0300000_25(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Fills the slots as request, assem, info, which is the order kind 10 reads them in; the text
     * argument is not stored anywhere.
     */
    constructor(
        id: RefundRequest,
        assem: RefundCashierAssem,
        text: String,
        info: RefundCashierBasicInfo,
        kind: Int
    ) : this(id, assem, info, kind)

    // Kind 5 keeps the assem first; every other kind keeps it last.
    constructor(
        assem: FeedAvatarDefaultAssem,
        aweme: Aweme,
        status: FollowStatus,
        kind: Int
    ) : this(null, null, null, kind) {
        // For example, kind 6 casts first to Aweme, second to FollowStatus and third to the assem,
        // which matches the layout this branch builds.
        if (kind != 5) {
            first = aweme
            second = status
            third = assem
        } else {
            first = assem
            second = aweme
            third = status
        }
    }

    /**
     * Each branch casts only the slots it reads, so unused slots may hold anything, including
     * null. A kind below 0 or above 26 matches no branch, and the task returns without effect.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Applies the state in second to the holder in first with the Float in third;
                // third is cast to Float, so a null or non-float value there fails before
                // applyState is called.
                TraceLogger.begin("AvatarStoryAnimator@f798.controlSelfPublishAnimation\$1")
                try {
                    (first as AnimatedDrawableHolder).applyState(second as StoryStateBase, (third as Float))
                } catch (e: Throwable) {
                    // Only a throwable that ExceptionFilter accepts as ignorable is swallowed.
                    // Anything else propagates out of run(), and it leaves before the
                    // TraceLogger.end below runs. The same pattern guards every kind except 20 and
                    // 21.
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AvatarStoryAnimator@f798.controlSelfPublishAnimation\$1")
            }
            1 -> {
                // third holds a pair of tab lists, split into the two list arguments, with false
                // as the last flag.
                TraceLogger.begin("TabAbilityAssem@1a05.updateTopTabsOrigin\$1\$1\$1")
                try {
                    (first as TabAbilityAssem).applyTopTabs(
                        second as TabEvent5,
                        (third as Pair<List<TabItem6>, List<TabItem6>>).first,
                        (third as Pair<List<TabItem6>, List<TabItem6>>).second,
                        false
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TabAbilityAssem@1a05.updateTopTabsOrigin\$1\$1\$1")
            }
            2 -> {
                TraceLogger.begin("Hox@814e.doInit\$1")
                try {
                    // Schedules work on the activity for ActivityAction.MAIN, handing the
                    // lifecycle and Hox from the slots to AwS419S0200000_25 built with kind 5.
                    LifecycleUtils4.launchOn(
                        first as HostActivity,
                        ActivityAction.MAIN,
                        AwS419S0200000_25(second as Lifecycle, third as Hox, 5)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("Hox@814e.doInit\$1")
            }
            3 -> {
                TraceLogger.begin("ExploreFeedCell@544c.startSchemaHighlight\$2\$onAnimationEnd\$disappearRunnable\$1")
                try {
                    val cell = first as ExploreFeedCell
                    val drawable = second as GradientDrawable
                    val container = third as ViewGroup
                    // Counts from 255 down to 0 over 300 ms with EaseInterpolator3. On each frame
                    // the update listener receives the drawable and the container. The adapter
                    // built with kind 0 also holds the cell and receives the animator's lifecycle
                    // callbacks.
                    val animator = ValueAnimator.ofInt(255, 0)
                    animator.duration = 300L
                    animator.setInterpolator(EaseInterpolator3())
                    animator.addUpdateListener(
                        AUListenerS205S0200000_25(
                            drawable,
                            container,
                            7
                        )
                    )
                    animator.addListener(
                        ALAdapterS12S0300000_25(
                            cell,
                            drawable,
                            container,
                            0
                        )
                    )
                    // Stored on the cell before start(), so the cell already references the
                    // running animator when the first frame arrives.
                    cell.highlightAnimator = animator
                    animator.start()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExploreFeedCell@544c.startSchemaHighlight\$2\$onAnimationEnd\$disappearRunnable\$1")
            }
            4 -> {
                TraceLogger.begin("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1\$2")
                try {
                    // Reports with the int in second, the id list in third and the pending items
                    // passed through ListUtils17.limit with 4, then clears the whole pending list.
                    // Items that limit leaves out are therefore discarded rather than kept for the
                    // next report. The report reads the list before the clear; swapping the two
                    // statements would hand it an empty list.
                    ExploreTracker.reportVideoShow(
                        (second as IntHolder).element,
                        third as List<String?>,
                        ListUtils17.limit(
                            (first as ExploreFeedComponent).getViewModel().pendingShowItems,
                            4
                        )
                    )
                    (first as ExploreFeedComponent).getViewModel().pendingShowItems.clear()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1\$2")
            }
            5 -> {
                // Resets the follow button, applies the new status to the Aweme, and sets the
                // button state to OneShot(1). It then reads the view model's state through
                // AwS587S0100000_25 with kind 181. The reset comes first, so the update starts
                // from the button's reset state.
                TraceLogger.begin("FeedAvatarDefaultAssem@5993.onFollowStatusChange\$\$inlined\$postDelayed\$1")
                try {
                    (first as FeedAvatarDefaultAssem).getFollowButton().reset()
                    (first as FeedAvatarDefaultAssem).updateFollowStatus(
                        second as Aweme,
                        third as FollowStatus
                    )
                    (first as FeedAvatarDefaultAssem).getFollowButton().setState(OneShot(1))
                    SubscribeHelper.readState(
                        (first as FeedAvatarDefaultAssem).getViewModel(),
                        AwS587S0100000_25((first as FeedAvatarDefaultAssem), 181)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FeedAvatarDefaultAssem@5993.onFollowStatusChange\$\$inlined\$postDelayed\$1")
            }
            6 -> {
                TraceLogger.begin("FeedAvatarDefaultAssem@5993.updateShareStatus\$\$inlined\$postDelayed\$1")
                try {
                    // Refreshes the author only when all four checks pass: an author exists, its
                    // followStatus is 2, its secUid is not empty and its uid equals the status's
                    // userId. For example, an author with followStatus 1, or with a different uid,
                    // skips the refresh. The refresh callback is AwS587S0100000_25 built with the
                    // assem and kind 183.
                    val author = (first as Aweme).author
                    if (author != null && author.followStatus == 2 && StringChecks.isNotEmpty(author.secUid)
                        && author.uid == (second as FollowStatus).userId
                    ) {
                        IMServiceProvider.get(false).getImUserService()
                            .refreshUser(author, false, AwS587S0100000_25(third as FeedAvatarDefaultAssem, 183))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("FeedAvatarDefaultAssem@5993.updateShareStatus\$\$inlined\$postDelayed\$1")
            }
            7 -> {
                TraceLogger.begin("SkylightTemplateCell@65d0.buildRing\$runnable\$1")
                try {
                    val cell = first as SkylightTemplateCell
                    val ringView = second as View
                    // Ring padding is 7 dp per side. At a density of 2 that is 14 px, so a 100 by
                    // 100 px avatar container gives a 128 by 128 px ring. While the container's
                    // width or height is still 0, nothing is changed, and the ring keeps its old
                    // size and visibility; a null avatarContainer makes the !! throw.
                    val ringPadding = DimensionUtils2.roundToInt(DpConverter2.dpToPx(7))
                    if (cell.avatarContainer!!.width != 0 && cell.avatarContainer!!.height != 0) {
                        val layoutParams = ringView.layoutParams
                        val doublePadding = ringPadding * 2
                        val ringWidth = cell.avatarContainer!!.width + doublePadding
                        val ringHeight = cell.avatarContainer!!.height + doublePadding
                        // Layout params are reapplied only when the size differs, so
                        // applyLayoutParams is skipped on runs where the avatar size is unchanged.
                        if (layoutParams.width != ringWidth || layoutParams.height != ringHeight) {
                            layoutParams.width = ringWidth
                            layoutParams.height = ringHeight
                            ViewUtils5.applyLayoutParams(ringView, layoutParams)
                        }
                        // 0 is View.VISIBLE, so the ring is shown once it has been sized.
                        cell.setViewsVisibility(0, ringView)
                        // The color from RingColor is used when it parses to a non-null value;
                        // otherwise the theme attribute R.attr.za supplies it.
                        val color = (third as RingColor).parseColor(cell.itemView.context, true)
                            ?: ThemeAttrResolver2.resolveColor(R.attr.za, cell.itemView.context)
                        val builder = GradientDrawableBuilder()
                        builder.strokeColor = color
                        // Stroke width comes from the template's ringWidth in dp when it is set,
                        // and 3.5 dp otherwise; for example, 3.5 dp at density 2 rounds to 7 px.
                        val ringWidthDp = cell.getSkylightData().templateData?.ringWidth
                        if (ringWidthDp != null) {
                            builder.strokeWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(ringWidthDp))
                        } else {
                            builder.strokeWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(3.5))
                        }
                        // The largest float as radius exceeds half of any side, so if the builder
                        // hands it to GradientDrawable, the ring gets fully rounded ends, or
                        // becomes a circle when it is square.
                        builder.cornerRadius = Float.MAX_VALUE
                        ringView.background = builder.build(ringView.context)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SkylightTemplateCell@65d0.buildRing\$runnable\$1")
            }
            8 -> {
                TraceLogger.begin("MFFeedAssem@a8b8.onViewCreated\$4\$1")
                // Only re-posts. MainThreadPoster8 receives AwS271S0300000_25 with kind 9, built
                // from the same three values in reverse order (container, fragment, activity), so
                // the actual work runs in a later pass.
                try {
                    val maybeActivity = first as HostActivity
                    val fragment = second as Fragment
                    val container = third as ViewGroup
                    MainThreadPoster8.post(AwS271S0300000_25(container, fragment, maybeActivity, 9))
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("MFFeedAssem@a8b8.onViewCreated\$4\$1")
            }
            9 -> {
                // Same applyTopTabs call as kind 1, under its own trace label.
                TraceLogger.begin("TabAbilityAssem@1a05.updateTopTabs\$7\$1\$1")
                try {
                    (first as TabAbilityAssem).applyTopTabs(
                        second as TabEvent5,
                        (third as Pair<List<TabItem6>, List<TabItem6>>).first,
                        (third as Pair<List<TabItem6>, List<TabItem6>>).second,
                        false
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TabAbilityAssem@1a05.updateTopTabs\$7\$1\$1")
            }
            10 -> {
                TraceLogger.begin("RefundCashierAssem@d6e8.initSubscribe\$4\$1")
                try {
                    // Maps each request state onto the status view, cashier view and bottom bar.
                    // INIT changes nothing. LOADING and ERROR show the status view and hide the
                    // other two. SUCCESS hides the status view and shows the bar. Visibility 0 is
                    // View.VISIBLE and 8 is View.GONE.
                    when (first as RefundRequest) {
                        RefundRequest.INIT -> {
                        }
                        RefundRequest.LOADING -> {
                            val assem = second as RefundCashierAssem
                            // Shows the status view in its loading state before the cashier
                            // content is hidden.
                            ViewUtils5.setVisibility(assem.getStatusView(), 0)
                            assem.getStatusView().showLoading()
                            val cashierView = assem.getCashierView()
                            // The old visibility is read before the write, so
                            // AttachInfoRecomputeHelper gets both the previous and the new value;
                            // reading it afterwards would pass 8 twice.
                            val visibility = cashierView.visibility
                            cashierView.visibility = 8
                            AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 8, cashierView)
                            ViewUtils5.applyVisibility(8, assem.getBottomBar())
                        }
                        RefundRequest.ERROR -> {
                            val assem = second as RefundCashierAssem
                            ViewUtils5.setVisibility(assem.getStatusView(), 0)
                            val statusView = assem.getStatusView()
                            val status = StatusModel()
                            // A missing context yields an empty title and description instead of
                            // failing.
                            status.title = assem.getContext()?.getString(R.string.y1_) ?: ""
                            status.description = assem.getContext()?.getString(R.string.y19) ?: ""
                            // Retry runs AwS564S0100000_2 built with the assem and kind 1103.
                            status.onRetry = AwS564S0100000_2(assem, 1103)
                            statusView.setStatus(status)
                            val cashierView = assem.getCashierView()
                            val visibility = cashierView.visibility
                            cashierView.visibility = 8
                            AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 8, cashierView)
                            ViewUtils5.applyVisibility(8, assem.getBottomBar())
                            // Records a failed load under the page key; the SUCCESS branch writes
                            // true under the same key.
                            RefundCashierFragment.loadResults.put((second as RefundCashierAssem).getPageKey(), false)
                        }
                        RefundRequest.SUCCESS -> {
                            val assem = second as RefundCashierAssem
                            // The info from third is stored first. The cashier view is only made
                            // visible and filled when the stored info is non-null.
                            assem.basicInfo = third as RefundCashierBasicInfo
                            ViewUtils5.setVisibility(assem.getStatusView(), 8)
                            val info = assem.basicInfo
                            if (info != null) {
                                val cashierView = assem.getCashierView()
                                val visibility = cashierView.visibility
                                cashierView.visibility = 0
                                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, cashierView)
                                assem.getCashierView().setRefundCashierBasicInfo(info)
                                // A missing order id is keyed as the empty string, so every order
                                // without an id shares one entry.
                                RefundCashierFragment.shownOrders.put(
                                    assem.getRefundParams()?.orderInfo?.orderId ?: "",
                                    true
                                )
                                // The page event carries total_payment and currency; each is empty
                                // when the params, the order info or the field is absent.
                                val pageReporter = CashierTracker.forKey(assem.getRefundParams()?.orderInfo?.orderId)
                                val pageParams = HashMap<String, String>()
                                pageParams.put("total_payment", assem.getRefundParams()?.orderInfo?.totalPayment ?: "")
                                pageParams.put("currency", assem.getRefundParams()?.orderInfo?.currency ?: "")
                                pageReporter.logPage("select_refund_method", pageParams)
                            }
                            // The bottom bar and the button-show event follow whether or not the
                            // info was present.
                            ViewUtils5.applyVisibility(0, assem.getBottomBar())
                            val buttonReporter = CashierTracker.forKey(assem.getRefundParams()?.orderInfo?.orderId)
                            val buttonParams = HashMap<String, String>()
                            buttonParams.put("page_name", "select_refund_method")
                            buttonParams.put("button_name", "continue")
                            buttonReporter.logEvent("tiktokls_button_show", buttonParams)
                            RefundCashierFragment.loadResults.put((second as RefundCashierAssem).getPageKey(), true)
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RefundCashierAssem@d6e8.initSubscribe\$4\$1")
            }
            11 -> {
                // Same report-then-clear as kind 4, for the topic feed list component's view
                // model.
                TraceLogger.begin("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1\$2")
                try {
                    ExploreTracker.reportVideoShow(
                        (second as IntHolder).element,
                        third as List<String?>,
                        ListUtils17.limit(
                            (first as ExploreTopicGeneralFeedListComponent).getViewModel().pendingShowItems,
                            4
                        )
                    )
                    (first as ExploreTopicGeneralFeedListComponent).getViewModel().pendingShowItems.clear()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1\$2")
            }
            12 -> {
                TraceLogger.begin("SkylightLiveGuideVH@d683.jumpClick\$1\$2\$onTabChange\$1")
                try {
                    val holder = first as SkylightLiveGuidePodViewHolder
                    // Nothing happens once the holder is destroyed. Otherwise the guide is marked
                    // clicked and the listener in third is unregistered from the tab ability. Only
                    // then is the tab switched to Following with smooth scrolling, so the listener
                    // is no longer registered when the switch happens.
                    if (!holder.destroyed) {
                        holder.followGuideViewModel?.guideClicked?.value = true
                        (second as HomeTabAbility).removeTabChangeListener(third as HomeTabDelayedSwitchListener)
                        val bundle = Bundle()
                        bundle.putBoolean("isSmoothScroll", true)
                        (second as HomeTabAbility).switchTab(bundle, "Following")
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SkylightLiveGuideVH@d683.jumpClick\$1\$2\$onTabChange\$1")
            }
            13 -> {
                TraceLogger.begin("BottomTabBarLogic@502f.updateViewOnline\$3")
                try {
                    (first as BottomTabPresenter2).bindPublishTab(
                        second as TabItemView5,
                        third as TabItem6
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BottomTabBarLogic@502f.updateViewOnline\$3")
            }
            14 -> {
                TraceLogger.begin("NearbyTabLogic@da4.updateResourceWithIconState\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
                try {
                    val tabLogic = second as NearbyTabLogic
                    val tabView = third as TabItemView5
                    // Resets the icon and picks one of four icon states, then sets the loaded
                    // icon, the title color and the title style from that state. For example, with
                    // BottomTabIconDarkMode off, a light tab theme and the tab selected,
                    // lightSelected is used.
                    tabLogic.resetTabIcon(tabView)
                    val isDarkMode = ThemeUtils.isDarkMode(tabLogic.anchorView.context)
                    // Dark icons are used when the dark-mode switch is on in a dark system theme, or for a dark tab theme.
                    val iconData = if (BottomTabIconDarkMode.isEnabled() && isDarkMode) {
                        // With the switch on in a dark system theme, only the selected flag
                        // matters; the tab theme is not consulted.
                        val iconStates = tabLogic.tabConfig.iconStates
                        if (tabLogic.isSelected()) iconStates.darkSelected else iconStates.darkNormal
                    } else {
                        val iconStates = tabLogic.tabConfig.iconStates
                        if (tabLogic.theme == TabTheme.DARK) {
                            if (tabLogic.isSelected()) iconStates.darkSelected else iconStates.darkNormal
                        } else if (tabLogic.isSelected()) {
                            iconStates.lightSelected
                        } else {
                            iconStates.lightNormal
                        }
                    }
                    tabView.setTabIconImageDrawable(tabLogic.iconLoader.load(iconData.icon, tabView.context))
                    // A color attribute that does not resolve gives null, which falls back to 0, a
                    // fully transparent color int.
                    val titleColor = ThemeAttrResolver2.resolveColor(iconData.colorAttr, tabView.context)
                    tabView.setTitleTextColor(titleColor ?: 0)
                    tabLogic.updateTitleStyle(tabView, tabLogic.isSelected())
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NearbyTabLogic@da4.updateResourceWithIconState\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
            }
            15 -> {
                TraceLogger.begin("PinConfirmViewAssem@886.initObserver\$2\$1\$1\$3")
                try {
                    val maybeActivity = first as HostActivity
                    // A finishing activity gets no result and is not finished a second time.
                    if (!maybeActivity.isFinishing()) {
                        val intent = Intent()
                        intent.putExtra("KEY_PIN_CONFIRM_RESULT", (second as PinConfirmResult))
                        // The result intent carries the PinConfirmResult under
                        // KEY_PIN_CONFIRM_RESULT, with code 102.
                        TextUtils6.setFragmentResultWithIntent(
                            102,
                            intent,
                            maybeActivity,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbo/B0jdsW6Xyl5+4GyywsM4ylUXCw/6SHxhI2j4Kaia2ZaLBf3A4jZBZ", null)
                        )
                        maybeActivity.finish()
                        // For the two register flow templates, the exit transition is replaced
                        // with no animation (0, 0); other flows keep the default. getConfirmData()
                        // must be non-null here, or the !! throws after finish() has already run.
                        if ((third as PinConfirmViewAssem).getConfirmData()!!.flowTemplate == "flow_template_tiktok_pay_register" || (third as PinConfirmViewAssem).getConfirmData()!!.flowTemplate == "flow_template_tiktok_pay_register_and_kyc") {
                            ViewUtils5.overridePendingTransition(
                                maybeActivity,
                                0,
                                0
                            )
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("PinConfirmViewAssem@886.initObserver\$2\$1\$1\$3")
            }
            16 -> {
                TraceLogger.begin("SkylightLiveGuideBannerVH@b2b8.jumpClick\$1\$2\$onTabChange\$1")
                try {
                    val holder = first as SkylightLiveGuideBannerViewHolder
                    // Same guarded unregister-then-switch as kind 12, for the banner holder and
                    // its feed listener type.
                    if (!holder.destroyed) {
                        holder.followGuideViewModel?.guideClicked?.value = true
                        (second as HomeTabAbility).removeTabChangeListener(third as HomeTabDelayedSwitchFeedListener)
                        val bundle = Bundle()
                        bundle.putBoolean("isSmoothScroll", true)
                        (second as HomeTabAbility).switchTab(bundle, "Following")
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("SkylightLiveGuideBannerVH@b2b8.jumpClick\$1\$2\$onTabChange\$1")
            }
            17 -> {
                TraceLogger.begin("EmptyRetryManager@4752.tryGetCachedUnreadResp\$1\$1\$1")
                // Pushes the cached FriendsFeedResponse from third into the emitter in second;
                // first is not read.
                try {
                    (second as Emitter).onNext(third as FriendsFeedResponse)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("EmptyRetryManager@4752.tryGetCachedUnreadResp\$1\$1\$1")
            }
            18 -> {
                TraceLogger.begin("BottomTabBubbleView@25.showBubble\$2")
                try {
                    val anchor = first as View
                    // Runs only while the anchor is attached to a parent; otherwise the bubble is
                    // neither positioned, animated nor logged.
                    if (anchor.parent != null) {
                        val location = IntArray(2)
                        anchor.getLocationOnScreen(location)
                        val popup = (second as AnimatedPopupWindow)
                        // x centers the content over the anchor, and y puts the content's bottom
                        // 10 dp above the anchor's top. For example, an anchor at x 200 and 100
                        // wide, with content 60 wide, gives x 220. An anchor top of 1000, with
                        // content 80 high and 10 dp as 30 px, gives y 890.
                        popup.update(
                            location[0] + anchor.width / 2 - popup.contentView.width / 2,
                            location[1] - popup.contentView.height - DimensionUtils2.roundToInt(
                                DpConverter2.dpToPx(10)
                            ),
                            popup.width,
                            popup.height
                        )
                        val contentView = popup.contentView
                        // A pivot at bottom center makes the scale springs grow the bubble out of
                        // the point nearest the anchor.
                        contentView.setPivotX(contentView.width / 2.0f)
                        contentView.setPivotY(contentView.height.toFloat())
                        val scaleXAnimation = InterpolatorFactory3.spring(
                            contentView,
                            AnimatedProperty.SCALE_X,
                            1.0f
                        )
                        scaleXAnimation.setDamping(0.3f)
                        scaleXAnimation.addEndListener(BubbleEnterListener())
                        val scaleYAnimation = InterpolatorFactory3.spring(
                            contentView,
                            AnimatedProperty.SCALE_Y,
                            1.0f
                        )
                        scaleYAnimation.setDamping(0.3f)
                        scaleYAnimation.addEndListener(BubbleExitListener())
                        // Alongside the two springs toward scale 1 with damping 0.3, the alpha
                        // runs linearly from 0 to 1 in 150 ms.
                        val alphaAnimator = ObjectAnimator.ofFloat(
                            contentView,
                            "alpha",
                            0.0f,
                            1.0f
                        )
                        alphaAnimator.setInterpolator(LinearInterpolator())
                        alphaAnimator.setDuration(150L)
                        // The three animations are handed to ARunnableS45S0300000_5 with kind 23
                        // only when the content view has a parent; otherwise nothing is posted.
                        if (contentView.parent != null) {
                            HandlerHook.viewPost(
                                contentView,
                                ARunnableS45S0300000_5(scaleXAnimation, scaleYAnimation, alphaAnimator, 23)
                            )
                        }
                        // BubbleShowCoroutine for the bubble in third runs on a scope built from
                        // the background dispatcher, so it does not block the thread running this
                        // task.
                        CoroutineLauncher6.launch(
                            CoroutineScopeFactory2.create(
                                CoroutineDispatchers.background
                            ), null, null, BubbleShowCoroutine(
                                third as BottomTabBubble,
                                null
                            ), 3
                        )
                        val params = LinkedHashMap<String, Any?>()
                        val bubbleId = (third as BottomTabBubble).bubbleId
                        // Logs event 36 with an empty params map and the bubble id.
                        ActionLogger4.logEvent(
                            36,
                            params,
                            bubbleId,
                            null,
                            null,
                            ""
                        )
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BottomTabBubbleView@25.showBubble\$2")
            }
            19 -> {
                TraceLogger.begin("ExploreCellDispatchExposure@4c21.dispatchAllCellExposure\$1\$1")
                try {
                    val recyclerView = first as FeedRecyclerView
                    val cellView = second as View
                    val tracker = third as VisibilityTracker4
                    // A cell counts as exposed once its visible ratio reaches the holder's
                    // threshold, and only if the stored ratio is still below that threshold. For
                    // example, with a threshold of 0.5, no stored ratio (-1) and a current ratio
                    // of 0.7, the cell is exposed; with 0.6 already stored, it is skipped without
                    // measuring. Views whose holder is not a CellBindListener are ignored.
                    val viewHolder = recyclerView.getChildViewHolder(cellView)
                    if (viewHolder != null && viewHolder is CellBindListener) {
                        // The highest ratio already reported for this cell, or -1 if none.
                        val lastRatio = (cellView.getTag(R.id.h2w) as? Float) ?: -1.0f
                        if (lastRatio < viewHolder.getExposureThreshold()) {
                            val ratio = tracker.visibleRatio(cellView)
                            if (ratio >= viewHolder.getExposureThreshold()) {
                                // In order: stamps the exposure time on the view, saves the larger
                                // of the stored and current ratios, notifies the holder, drops the
                                // view from the tracker's visible set, and finally saves -1.
                                cellView.setTag(R.id.h2x, System.currentTimeMillis())
                                tracker.saveRatio(cellView, Math.max(lastRatio, ratio))
                                viewHolder.onExposed()
                                tracker.visibleViews.remove(cellView)
                                tracker.saveRatio(cellView, -1.0f)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExploreCellDispatchExposure@4c21.dispatchAllCellExposure\$1\$1")
            }
            20 -> {
                // Kinds 20 and 21 have no try, so any failure propagates, including a cast
                // failure. Here the casts run before TraceLogger.begin, so a bad slot fails before
                // any trace is opened.
                val model = first as FeedFetchModel
                val message = second as Message
                val cachedMessage = third as Message?
                TraceLogger.begin("FeedFetchModel@3835.sendFeedCacheMsg\$2L")
                // The key_cache_success_completed flag makes delivery happen at most once per
                // Message. The flag is set before handleMessage, so a second task holding the same
                // Message only ends the trace.
                if (message.data.getBoolean("key_cache_success_completed", false)) {
                    TraceLogger.end("FeedFetchModel@3835.sendFeedCacheMsg\$2L")
                } else {
                    message.data.putBoolean("key_cache_success_completed", true)
                    model.mHandler.handleMessage(message)
                    // When FirstFeedCacheMsgClearFlag is enabled, the cached message's obj is
                    // dropped after delivery; a null third slot skips this step.
                    if (FirstFeedCacheMsgClearFlag.enabled && cachedMessage != null) {
                        cachedMessage.obj = null
                    }
                    TraceLogger.end("FeedFetchModel@3835.sendFeedCacheMsg\$2L")
                }
            }
            21 -> {
                val model = first as FeedFetchModel
                val message = second as Message
                val cachedMessage = third as Message?
                TraceLogger.begin("FeedFetchModel@3835.sendFeedCacheMsg\$3L")
                // Unlike kind 20, this delivers the message on every run, without checking or
                // setting the completion flag.
                model.mHandler.handleMessage(message)
                if (FirstFeedCacheMsgClearFlag.enabled && cachedMessage != null) {
                    cachedMessage.obj = null
                }
                TraceLogger.end("FeedFetchModel@3835.sendFeedCacheMsg\$3L")
            }
            22 -> {
                TraceLogger.begin("LocalServiceAlbumVM@35d7.checkBase64AndDoResult\$1\$2")
                try {
                    (first as LocalServiceAlbumVM).resultCallback?.invoke(
                        LsAlbumOutputParams(
                            true,
                            null as String?,
                            second as ArrayList<*>
                        )
                    )
                    (third as (() -> Unit)?)?.invoke()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LocalServiceAlbumVM@35d7.checkBase64AndDoResult\$1\$2")
            }
            23 -> {
                TraceLogger.begin("ImageCard@69fc.onBindView\$1")
                // Scales the image down to the parent's width, keeping the aspect ratio, when the
                // parent is laid out and narrower than the image width in px. For example, a 400
                // by 300 px image in a 200 px parent becomes 200 by 150 px. A parent that is not a
                // View, or has width 0, leaves the size as it is.
                try {
                    val imageView = first as AppCompatImageView
                    val parent = imageView.parent
                    if (parent is View) {
                        val image = second as ImageDO
                        val targetView = third as View
                        if (parent.width > 0) {
                            val parentWidth = parent.width
                            val cardImageView = targetView as AppCompatImageView
                            // Only images wider than the parent are changed; narrower ones are
                            // never enlarged.
                            if (parentWidth < StellarViewBinder.toWidthPx(cardImageView.context, image.width)) {
                                val layoutParams = cardImageView.layoutParams
                                if (layoutParams != null) {
                                    layoutParams.width = parent.width
                                    layoutParams.height = (StellarViewBinder.toHeightPx(
                                        cardImageView.context,
                                        image.height
                                    ) * (parent.width.toFloat() / StellarViewBinder.toWidthPx(
                                        cardImageView.context,
                                        image.width
                                    ).toFloat())).toInt()
                                }
                                ViewUtils5.setImageLayoutParams(
                                    cardImageView,
                                    layoutParams
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ImageCard@69fc.onBindView\$1")
            }
            24 -> {
                TraceLogger.begin("LottieCard@c6e2.onBindView\$1")
                try {
                    // Same proportional shrink as kind 23, but measured against this view's own
                    // width and applied to the card's lottie view. For example, a 300 by 600 px
                    // lottie in a 150 px view becomes 150 by 300 px. Nothing changes when the card
                    // has no lottie view.
                    val view = first as View
                    val lottie = second as LottieDO
                    if (view.parent != null && view.width > 0) {
                        val width = view.width
                        if (width < StellarViewBinder.toWidthPx(view.context, lottie.width)) {
                            val cardLottieView = (third as LottieCard).lottieView
                            var layoutParams: ViewGroup.LayoutParams? = null
                            if (cardLottieView != null) {
                                layoutParams = cardLottieView.layoutParams
                                if (layoutParams != null) {
                                    layoutParams.width = view.width
                                    layoutParams.height = (StellarViewBinder.toHeightPx(view.context, lottie.height) * (view.width.toFloat() / StellarViewBinder.toWidthPx(view.context, lottie.width).toFloat())).toInt()
                                }
                            }
                            val lottieView = (third as LottieCard).lottieView
                            if (lottieView != null) {
                                ViewUtils5.setLottieLayoutParams(lottieView, layoutParams)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LottieCard@c6e2.onBindView\$1")
            }
            25 -> {
                TraceLogger.begin("OpenCANeedSyncStep@6eb6.execute\$1")
                try {
                    // Starts with number_fetch_flag set to mismatch. When the supplied URL is not
                    // empty, each key-value pair parsed from its query is added, and a parsed key
                    // with the same name overwrites the flag.
                    val map: HashMap<String, Any?> = LinkedHashMap()
                    map.put("number_fetch_flag", "mismatch")
                    val str = (first as OpenCaSyncRoute).urlSupplier.invoke()
                    if (StringUtils2.isNotEmpty(str)) {
                        map.putAll(
                            LinkedHashMap(
                                StringParser.parseQuery(
                                    str
                                )
                            )
                        )
                    }
                    val activity = second as HostActivity
                    // Builds the sync route for the activity with the step name, the scene, no
                    // transition animation, and a callback holding the route and the logger;
                    // open() runs only after all of these are set.
                    val route = SmartRouter.buildRoute(activity, "//pipo/wallet/openca_sync")
                    route.withParam("step_name", "OPEN_CA_ACCOUNT_NEED_SYNC")
                    route.withParam("scene", (first as OpenCaSyncRoute).scene)
                    route.withAnimation(0, 0)
                    route.withCallback(
                        OpenCaSyncResultCallback(
                            first as OpenCaSyncRoute,
                            third as EventLogger31
                        )
                    )
                    route.open()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("OpenCANeedSyncStep@6eb6.execute\$1")
            }
            26 -> {
                TraceLogger.begin("BaseResponseProcessor@86ee.process\$1")
                try {
                    // handleResponse runs inside runCatching, so its exceptions are caught and
                    // dropped there and never reach the filter below; only cast failures on the
                    // slots do.
                    val processor = first as BaseResponseProcessor
                    val params = second as FeedRequestParams3
                    val items = third as FeedItemList
                    runCatching { processor.handleResponse(params, items) }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BaseResponseProcessor@86ee.process\$1")
            }
        }
    }

    override fun toString(): String {
        // Prefixes the default Object string with the kind, for example
        // 7_Y.ARunnableS65S0300000_25@1b2c3d, so a log line shows which body the task runs.
        return kind.toString() + "_" + super.toString()
    }
}
