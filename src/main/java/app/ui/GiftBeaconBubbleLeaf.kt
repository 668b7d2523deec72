/*
 * Shows one beacon bubble over the gift panel for the selected gift. The bubble is a live goal,
 * gallery sponsor, viewer picks, Lynx or incentive Lynx bubble. createView supplies the layout,
 * and bindViews must run after it: it resolves the child bubble views, registers the gift, gallery
 * and event-emitter listeners, and subscribes to refresh and task-change events. Those events call
 * refreshBeaconBubble, which picks the backpack or gallery item and passes it to updateBubble.
 * updateBubble builds a GiftBubbleState, fills in data for its type and configures one bubble
 * view. updateShownView then makes that view the single visible one and reports visibility to the
 * parent panel leaf. unregisterListeners removes the registrations made in bindViews.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.gift.GiftBeaconBubbleRefreshEvent
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.api.revenue.strategy.channel.TaskChangeEvent
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.BeaconBubbleEntryData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPanelBeaconBubble
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

/**
 * Passes the GIFT_PANEL_SUB z-index to BaseGiftLeaf, which sets where this leaf stacks among the
 * panel's leaves.
 */
class GiftBeaconBubbleLeaf(context: Context) : BaseGiftLeaf(context, GiftPanelSubType.GIFT_PANEL_SUB.getZIndex()) {
    /**
     * Read from RoomChannel in bindViews. Lynx bubbles use it for the room id and as the recipient
     * fallback when GiftRecipientHolder has no current user.
     */
    var room: Room? = null
    /**
     * Passed to the bubbles and to tracking as the scope. The viewer picks bubble compares it with
     * its lastSource so the same source does not log a second show event.
     */
    var panelSource: String? = null

    var goalBubble: LiveGoalBubble? = null
    var giftSponsorView: GiftGalleryBubbleView? = null
    var viewerPicksBubble: ViewerPicksBubbleView? = null
    var lynxBubbleContainer: SparkFrameLayout? = null
    var incentiveBubbleContainer: SparkFrameLayout? = null
    var rootView: ConstraintLayout? = null
    /**
     * The bubble view now visible, or null when none is. updateShownView hides it when a different
     * view replaces it.
     */
    var shownView: View? = null

    /**
     * The item last passed to updateBubble. The previous value is kept so that show events are
     * reported only when the selection changes.
     */
    var currentPanelItem: BaseGiftItem<out LinkBase>? = null
    /**
     * The parent given to createView. applyConstraintMargin sets a margin on its id inside its own
     * ConstraintLayout parent.
     */
    var parentGroup: ViewGroup? = null
    /**
     * The baseline for showDuration in updateBubble. The tracked duration is uptime minus this
     * value.
     */
    var lastUpdateTime = 0L

    val lifecycleHelper = DisposableBag()
    /**
     * Direct children of the root that implement GoalBubbleContract, collected in bindViews. They
     * are set to GONE the first time updateShownView makes the root visible.
     */
    val hiddenViews = mutableSetOf<View>()

    /**
     * The layout id serves both as the key for the inflated-view cache and as the resource to
     * inflate on a cache miss.
     */
    val layoutRes = R.layout.gmc

    /**
     * Undoes the three listener registrations made in bindViews. The DataChannelGlobal
     * subscriptions are bound to the lifecycle owner passed in bindViews, so they are not removed
     * here.
     */
    override fun unregisterListeners() {
        super.unregisterListeners()
        GiftManager.inst().unRegisterGiftListListener(giftListListener)
        GiftManager.inst().removeGalleryInfoUpdateListener(galleryInfoListener)
        // When the root view model cannot be reached, for example because the fragment is
        // detached, this unregister is skipped.
        getRootViewModel()?.eventEmitter?.unregister(giftChangeListener)


        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "onUnRegister: ")
    }

    /**
     * These listeners are held as fields so the instance passed to register in bindViews is the
     * same one passed to unregister.
     */
    val giftChangeListener = GiftChangeListener(this)

    val giftListListener = GiftListCallback2(this)

    val galleryInfoListener = GalleryInfoListener(this)

    override fun createView(context: Context, parent: ViewGroup?, layoutInflater: LayoutInflater): Pair<View, ConstraintLayoutParams>? {
        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "GiftBeaconBubbleLeaf onViewCreated: ")
        // Takes a pre-inflated view from ViewInflater's cache when one exists and inflates only on
        // a miss. If inflation fails, it returns null and the leaf has no view.
        var childView = ViewInflater.getCachedView(layoutRes)
        if (childView == null) {
            childView = ViewUtils.inflate(layoutInflater, layoutRes, parent, false) ?: return null
        }
        view = childView
        // -1 fills the parent in both directions, 0 pins the end edge to the parent
        val params = ConstraintLayoutParams(-1, -1)
        params.endToEnd = 0
        // Stored so applyConstraintMargin can later find this view's ConstraintLayout grandparent.
        parentGroup = parent
        return view?.let { it to params }
    }

    /**
     * Clones the constraints of the grandparent ConstraintLayout, sets a margin on parentGroup's
     * id and applies the constraints back. The margin is converted from dp to pixels, so 152 dp at
     * density 2.0 becomes 304 px. If the grandparent is not a ConstraintLayout, nothing is applied
     * and the layout is unchanged.
     */
    fun applyConstraintMargin(dp: Int) {
        val constraintSetBuilder = ConstraintSetBuilder()
        val parent = parentGroup?.parent as? ConstraintLayout
        if (parent != null) {
            constraintSetBuilder.clone(parent)
        }
        parentGroup?.let {
            constraintSetBuilder.setMargin(it.id, DisplayUtils.dpToPx(dp).toInt())
        }
        if (parent != null) {
            constraintSetBuilder.applyTo(parent)
        }
    }

    /**
     * Reads view, so it depends on createView having run. It also starts the registrations that
     * unregisterListeners later removes.
     */
    override fun bindViews() {
        room = getRootViewModel()?.dataChannel?.get(RoomChannel::class.java)
        rootView = view as? ConstraintLayout
        goalBubble = rootView?.findViewById(R.id.mew)
        giftSponsorView = rootView?.findViewById(R.id.ihl)
        viewerPicksBubble = rootView?.findViewById(R.id.viewer_picks_bubble)
        lynxBubbleContainer = rootView?.findViewById(R.id.h0f)
        incentiveBubbleContainer = rootView?.findViewById(R.id.k7f)
        rootView?.let {
            // Walks the root's direct children and keeps every GoalBubbleContract child so
            // updateShownView can hide it on first display.
            var index = 0
            val vg = it as ViewGroup
            val n = vg.childCount
            if (index <= n) {
                while (true) {
                    val childAt = vg.getChildAt(index)
                    if (childAt is GoalBubbleContract) {
                        hiddenViews.add(childAt)
                    }
                    if (index == n) {
                        break
                    }
                    index++
                }
            }
        }
        bannerPanelSetter?.addObserver(GiftBeaconBubbleObserver(this@GiftBeaconBubbleLeaf))

        // Registered under eventKey, and removed again in unregisterListeners.
        getRootViewModel()?.eventEmitter?.register(eventKey, giftChangeListener)
        GiftManager.inst().registerGiftListListener(giftListListener)
        GiftManager.inst().addGalleryInfoUpdateListener(galleryInfoListener)
        // When FeatureToggle is on, the owner comes from HostPageUtil. Otherwise the context must
        // itself be a LifecycleOwner, or bindViews returns early. With no owner, neither event
        // subscription is made.
        val lifecycleOwner: LifecycleOwner?
        if (FeatureToggle.isEnabled()) {
            lifecycleOwner = HostPageUtil.getLifecycleOwner(context, false)
        } else {
            val hostContext = context
            if (hostContext !is LifecycleOwner) {
                return
            }
            lifecycleOwner = hostContext
        }
        if (lifecycleOwner != null) {
            // Both events rerun refreshBeaconBubble. The tag they pass becomes part of the source
            // string that updateBubble logs.
            DataChannelGlobal.INSTANCE.subscribeEvent(this, lifecycleOwner, GiftBeaconBubbleRefreshEvent::class.java) {
                refreshBeaconBubble("refresh_event")
            }
            DataChannelGlobal.INSTANCE.subscribeEvent(this, lifecycleOwner, TaskChangeEvent::class.java) {
                refreshBeaconBubble("task_change")
            }
        }
    }

    /**
     * Returns without change when the container is null. A null lynxUrl clears the shown bubble.
     * When the parent GiftPanelLeaf reports the panel is not showing, it returns without touching
     * the shown view. If the parent is not a GiftPanelLeaf, the bubble is built anyway.
     */
    fun createLynxBubble(bubbleInfo: GiftBubbleState, container: SparkFrameLayout?, giftId: Long) {
        val bubble = bubbleInfo.bubble
        if (container == null) {
            return
        }
        val schemaUrl = bubble?.lynxUrl
        if (schemaUrl == null) {
            updateShownView(null, "lynxUrlEmpty")
            return
        }
        val state = parentLeaf as? GiftPanelLeaf
        if (state?.isPanelShowing == false) {
            GiftPanelLogger.i("GiftBeaconBubbleLeaf", "createLynxBubble: panel is not showing ${(parentLeaf as? GiftPanelLeaf)?.isPanelShowing}")
            return
        }
        // The recipient chosen in GiftRecipientHolder takes priority, and the room owner is the
        // fallback.
        val anchor = GiftRecipientHolder.getCurrentUser() ?: room?.owner
        val currentUser = UserService.getInstance().user().currentUser
        schemaUrl.let { url ->
            applyConstraintMargin(152)
            val anchorId = anchor?.id
            val anchorSecId = anchor?.secUid
            val anchorName = UserNameFormatter.format(anchor)
            val currentName = UserNameFormatter.format(currentUser)
            val currentIdLong = room?.id
            val countType = GiftRecipientHolder.getRecipientCountType()

            // tab_name is always added. Each other query parameter is added only when its value is
            // non-null, so a missing recipient drops the user id, sec id and nickname parameters.
            val sb = UrlBuilder(url)
            sb.addStringParam("tab_name", EventTracker.getTabName())
            anchorId?.let { sb.addLongParam(it, "gift_to_user_id") }
            currentIdLong?.let { id ->
                sb.addLongParam(id, "gift_to_room_id")
            }
            anchorSecId?.let { secId ->
                sb.addStringParam("gift_to_sec_user_id", secId)
            }
            anchorName?.let {
                sb.addStringParam("gift_to_user_nick_name", it)
            }
            currentName?.let {
                sb.addStringParam("gift_from_user_nick_name", it)
            }
            countType?.let {
                sb.addIntParam(it, "gift_to_user_type")
            }
            val schemaUrl = sb.build()
            schemaUrl.toString()
            // Extra data for the container; it defaults to an empty string when the bubble has
            // none.
            val data = bubbleInfo.bubble?.lynxExtra ?: ""
            val hostFragment = parentLeaf?.fragmentHolder?.fragment
            val reportAfterOpen = { _: SparkView?, _: String, start: Long? ->
                GiftPanelLogger.i("EventLynxBubble", "onContainerOpened: giftId = $giftId type = ${bubbleInfo.bubbleType} start = $start")
            }
            val v2 = LynxBubbleErrorCallback(this@GiftBeaconBubbleLeaf, giftId)
            GiftPanelLogger.i("EventLynxBubble", "createAndAddSparkView: url $schemaUrl")
            val openTimeMillis = SystemClock.uptimeMillis()
            // An earlier container is emptied and its recorded spark view recycled before a new
            // one opens. If that throws, LynxBubbleErrorCallback gets -1 codes and opening still
            // goes ahead.
            if (container.childCount > 0) {
                try {
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
                    container.removeAllViews()

                    val sparkView = container.sparkView
                    if (sparkView != null) {
                        SparkView.enableReduceReloadGlobalProps
                        sparkView.recycle(true)
                    }
                } catch (e: Exception) {
                    v2.invoke(-1L, -1, "Cannot remove existing views")
                }
            }
            val itf = OpenContainerCallback(data, reportAfterOpen, openTimeMillis, container, schemaUrl, v2)
            // The opened view is stored on container.sparkView so the next call can recycle it. It
            // is then added to fill the container.
            val spark = getService(IHybridContainerService::class.java).openContainer(container.context, schemaUrl, hostFragment, true, itf)
            container.sparkView = spark
            container.addView(spark, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The container gets a no-op listener wrapped in TrackingClickListener. When
            // wrapClickListeners is set, ClickListenerWrapper wraps it first.
            val n = EmptyClickListener.INSTANCE

            val clickListener = TrackingClickListener(
                    if (FeatureFlags.wrapClickListeners) ClickListenerWrapper(n) else n)
            if (ViewInjectConfig.instance.isOffline) {
                ViewInjector.INSTANCE.injectViewListener(container)
            }
            container.setOnClickListener(clickListener)
            GiftPanelLogger.i("GiftBeaconBubbleLeaf",
                    "createLynxBubble createAndAddSparkView and updateShownView lynxUrl ${bubbleInfo.bubble?.lynxUrl} ")
        }
        // Reached only after the container was rebuilt; the early returns above skip it.
        updateShownView(container, "createLynxBubble")
    }

    /**
     * The gallery item is found by the current category key, which is an empty string when the
     * panel view model is missing. A null result makes updateBubble fall back to the default gift.
     * On the backpack tab, nothing happens unless a bag item is selected.
     */
    fun refreshBeaconBubble(source: String) {
        val info = getPanelViewModel()?.currentCategory ?: ""
        val findByKey = GiftGalleryHelper.findByKey(info, getPanelViewModel()?.categoryList?.value)
        val tabType = getPanelViewModel()?.currentTabType?.value
        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "refreshBeaconBubble defaultSelectedId = ${getDefaultSelectedId()},current tab = $tabType source = $source")
        // 16 is the backpack tab
        if (tabType == 16) {
            val bagViewModel = getBagViewModel()
            bagViewModel?.let {
                val bagItem = it.selectedBagItem?.value
                if (bagItem != null) {
                    updateBubble(bagItem, "refreshBeaconBubble_backpack_$source")
                }
            }
        } else {
            updateBubble(findByKey, "refreshBeaconBubble_$source")
        }
    }

    /**
     * Returns null unless the fragment is added, because ViewModelProviders.of rejects a detached
     * fragment.
     */
    private fun getBagViewModel(): BagListViewModel? {
        val fragment = fragmentHolder?.fragment
        return if (fragment != null && fragment.isAdded) {
            ViewModelProviders.of(fragment).get(BagListViewModel::class.java)
        } else {
            null
        }
    }

    /**
     * Records item as currentPanelItem while keeping the old value for show reporting. It resolves
     * the bubble type through BagItemBinder and builds the state from the item's Gift beacon
     * bubble, or from the default gift's when item is null. It then fills in data for the type and
     * configures the matching view.
     */
    fun updateBubble(item: BaseGiftItem<out LinkBase>?, source: String) {

        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "updateBubble: panel ${item?.giftId}, ${item?.title}, source = $source")
        val oldPanelItem = currentPanelItem
        currentPanelItem = item
        val appData = GiftService.INSTANCE
        val giftListResultModel = appData.giftListResult
        val panelDefaultGiftId = getDefaultSelectedId()
        val bubbleInfoProvider = getRootViewModel()?.dataChannel
        // realGiftId feeds the sponsor lookup. The id used for display and tracking is taken
        // further down from effectiveGiftId.
        val realGiftId = item?.giftId ?: panelDefaultGiftId
        val realShowBubbleType = BagItemBinder.resolveBubbleType(item, panelDefaultGiftId, bubbleInfoProvider, source)
        val bubbleInfo =
                if (item != null) {
                    GiftBubbleState().apply {
                        bubble = (item.item as? Gift)?.beaconBubble
                        // Each state starts with a fresh BeaconBubbleIconInfo, so the iconInfo
                        // blocks below always run.
                        iconInfo = BeaconBubbleIconInfo(0)
                        bubbleType = realShowBubbleType
                    }
                } else {
                    val gift: Gift? = appData.findGiftById(panelDefaultGiftId)
                    GiftBubbleState().apply {
                        bubble = gift?.beaconBubble
                        iconInfo = BeaconBubbleIconInfo(0)
                        bubbleType = realShowBubbleType
                    }
                }
        when (realShowBubbleType) {
            // Type 3 takes the live goal icon and schema URL from the global gift list result, not
            // from the gift.
            3 -> {
                bubbleInfo.iconInfo?.let { iconInfo ->
                    iconInfo.liveGoalIcon = giftListResultModel?.giftsInfo?.beaconBubbleInfo?.liveGoalIcon
                    iconInfo.liveGoalSchemaUrl = giftListResultModel?.giftsInfo?.beaconBubbleInfo?.liveGoalSchemaUrl
                }
            }
            // Type 4 sets sponsorInfo only when GalleryUtils returns one. The icon comes from the
            // gallery map of the current recipient, using id 0 when there is none, and falls back
            // to anchorGalleryIcon.
            4 -> {
                val sponsorInfo = GalleryUtils.getSponsorInfo(realGiftId, null)
                if (sponsorInfo != null) {
                    bubbleInfo.sponsorInfo = sponsorInfo
                    bubbleInfo.iconInfo?.let { iconInfo ->
                        val galleryInfoMap = GiftManager.inst().getGalleryInfoMap(GiftRecipientHolder.getCurrentUser()?.id ?: 0L)
                        iconInfo.galleryIcon = galleryInfoMap?.icon
                                ?: appData.giftListResult?.giftsInfo?.beaconBubbleInfo?.anchorGalleryIcon
                    }
                }
            }
            // Types 5 and 6 replace the gift's bubble with one built from the BEACON_BUBBLE_TP
            // touch point. A missing schema gives an empty URL and a missing entry point gives
            // type 0. Without a touch point, the gift's own bubble is kept.
            5, 6 -> {
                TouchPointInfoHolder.INSTANCE.reset()
                val touchPointList = TouchPointRegistry.findByType(TouchPointType.BEACON_BUBBLE_TP.type)
                if (touchPointList != null) {
                    val lynxBeaconBubble = GiftPanelBeaconBubble()
                    val ugLynxData = touchPointList.data as BeaconBubbleEntryData?
                    lynxBeaconBubble.lynxUrl = ugLynxData?.schemaUrl ?: ""
                    lynxBeaconBubble.type = ugLynxData?.entryPoint?.toInt() ?: 0
                    bubbleInfo.bubble = lynxBeaconBubble
                }
            }
        }
        GiftPanelLogger.i("LiveGiftPanelNewUiHelper", "createBubbleInfo: realShowBubbleType $realShowBubbleType bubbleInfo $bubbleInfo")
        // For example, an uptime of 50,000 ms with lastUpdateTime at 48,000 gives 2,000 ms.
        val showDuration = SystemClock.uptimeMillis() - lastUpdateTime
        val giftId = item?.effectiveGiftId ?: getDefaultSelectedId()
        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "updateBubble: source = $source giftId = $giftId type = ${bubbleInfo.bubbleType} bubbleInfo: ${bubbleInfo.bubble}")
        // bubbleType was set to realShowBubbleType above, so this dispatch matches the enrichment
        // step.
        when (bubbleInfo.bubbleType) {
            // lynx bubble
            2 -> createLynxBubble(bubbleInfo, lynxBubbleContainer, giftId)
            // live goal bubble
            3 -> {
                val liveGoalBubble = goalBubble
                if (liveGoalBubble != null) {
                    applyConstraintMargin(152)
                    val iconInfo = bubbleInfo.iconInfo
                    GiftPanelLogger.i("LiveGoalBubble", "setupLayout: ")
                    // Only the first URL of each icon is compared. The icon reloads when the old
                    // list is null or empty, or when its first URL differs.
                    val newIconUrl = iconInfo?.liveGoalIcon?.urls?.let { ListUtils.firstOrNull(it) }
                    val oldUrls = liveGoalBubble.iconImage?.urls
                    // Reload the icon only when it changed
                    if (oldUrls == null || oldUrls.isEmpty()
                            || liveGoalBubble.iconImage?.urls?.let { ListUtils.firstOrNull(it) } != newIconUrl) {
                        val icon = iconInfo?.liveGoalIcon
                        liveGoalBubble.iconImage = icon
                        val iconView = liveGoalBubble.iconView
                        ImageLoader.load(iconView, icon, iconView.measuredWidth, liveGoalBubble.iconView.measuredHeight)
                    }
                    // Click handling is posted on the view after a 500 ms delay.
                    CommonExt.postDelayed(500L, liveGoalBubble) { liveGoalBubble.setupClick(iconInfo, giftId) }
                    val fragment = fragmentHolder?.fragment
                    val scope = this@GiftBeaconBubbleLeaf.panelSource
                    // Reports only while the panel is showing, and only for a non-null item that
                    // is not equal to the previously selected one.
                    val shouldReport = (parentLeaf as? GiftPanelLeaf)?.isPanelShowing == true && item != null && item != oldPanelItem
                    val onGoalChange = { updateBubble(item, "goalChange") }
                    if (fragment != null) {
                        liveGoalBubble.panelSource = scope
                        GiftPanelLogger.i("LiveGoalBubble", "observeGoalChange: ")
                        // Applies any progress already known for this gift in the current room,
                        // then observes updates tied to the fragment. A goal change reruns
                        // updateBubble with the same item, and a progress update redraws the bar.
                        val progress = LiveGoalManager.findGoalProgress(giftId, LiveGoalManager.currentRoomId())
                        if (progress != null) {
                            liveGoalBubble.updateProgress(progress.current, progress.target)
                        }
                        val onProgress = { goal: GoalProgress -> liveGoalBubble.updateProgress(goal.current, goal.target) }
                        LiveGoalManager.observe(fragment, giftId, { _: Any? -> onGoalChange() }, onProgress)
                        if (shouldReport) {
                            EventTracker.track("show", "live_goal", liveGoalBubble.goalId, liveGoalBubble.goalType, giftId,
                                    scope, showDuration)
                        }
                    }
                }
                // Called even when goalBubble is null; in that case the current bubble is hidden
                // and the panel is told none is visible.
                updateShownView(goalBubble, "")
            }
            // gallery sponsor bubble
            4 -> {
                val sponsorView = giftSponsorView
                if (sponsorView != null) {
                    val sponsorInfo = bubbleInfo.sponsorInfo
                    // Without sponsor info the view is not configured, but updateShownView below
                    // still shows it.
                    if (sponsorInfo != null) {
                        applyConstraintMargin(152)
                        val iconInfo = bubbleInfo.iconInfo
                        val rootViewModel = getRootViewModel()
                        GiftPanelLogger.i("GiftGalleryBubble", "setupLayout: ")
                        val newIconUrl = iconInfo?.galleryIcon?.urls?.let { ListUtils.firstOrNull(it) }
                        val oldUrls = sponsorView.iconImage?.urls
                        // Reload the icon only when it changed
                        if (oldUrls == null || oldUrls.isEmpty()
                                || sponsorView.iconImage?.urls?.let { ListUtils.firstOrNull(it) } != newIconUrl) {
                            val icon = iconInfo?.galleryIcon
                            sponsorView.iconImage = icon
                            val iconView = sponsorView.iconView
                            ImageLoader.load(iconView, icon, iconView.measuredWidth, sponsorView.iconView.measuredHeight)
                        }
                        CommonExt.postDelayed(500L, sponsorView) { sponsorView.setupClick(rootViewModel, item) }
                        val currentCount = sponsorInfo.currentCount
                        val leftCountToSponsor = sponsorInfo.leftCountToSponsor
                        val isInSponsor = sponsorInfo.canSponsor
                        val scope = this@GiftBeaconBubbleLeaf.panelSource
                        val shouldReport = (parentLeaf as? GiftPanelLeaf)?.isPanelShowing == true && item != null && item != oldPanelItem
                        sponsorView.updateProgress(currentCount, leftCountToSponsor, isInSponsor, giftId, scope, shouldReport, showDuration = showDuration)
                    }
                }

                updateShownView(giftSponsorView, "")
            }
            // incentive bubbles, reused when unchanged
            5, 6 -> {
                val incentiveBubble = incentiveBubbleContainer
                // The container is reused when its tag holds a bubble with the same lynxUrl,
                // lynxExtra and type. Reuse returns early without reloading the Lynx container.
                val reuseIncentiveLynxBubble = incentiveBubble?.let {
                    val newBubble = bubbleInfo.bubble
                    val oldBubble = incentiveBubble.tag as? GiftPanelBeaconBubble
                    newBubble != null && oldBubble != null &&
                            newBubble.lynxUrl == oldBubble.lynxUrl &&
                            newBubble.lynxExtra == oldBubble.lynxExtra &&
                            newBubble.type == oldBubble.type
                }.isTrue
                if (reuseIncentiveLynxBubble) {
                    GiftPanelLogger.i("GiftBeaconBubbleLeaf", "updateBubble reused ug beacon bubble, incentiveLynxBubble tag = ${incentiveBubbleContainer?.tag}")
                    updateShownView(incentiveBubbleContainer, "reuseIncentiveLynxBubble")
                    return
                }
                // Otherwise a new Lynx container is opened in the incentive container.
                createLynxBubble(bubbleInfo, incentiveBubbleContainer, giftId)
            }
            // viewer picks bubble
            7 -> {
                applyConstraintMargin(172)
                val pickView = viewerPicksBubble
                if (pickView != null) {
                    val scope = this.panelSource
                    val shouldReport = (parentLeaf as? GiftPanelLeaf)?.isPanelShowing == true && item != null && item != oldPanelItem
                    // AUDIENCE_VERTICAL chooses between the two show event names tracked below.
                    val statusType = (getRootViewModel()?.dataChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesStatusInfo?)?.statusType
                    val audienceVertical = statusType == CreatorStatus.AUDIENCE_VERTICAL
                    val userIsAnchorChannel = getRootViewModel()?.dataChannel
                    // lastSource is updated after this check, so repeated updates from the same
                    // panel source track one show event.
                    if (shouldReport && scope != pickView.lastSource) {
                        EventTracker.track("show", if (audienceVertical) "viewer_wishes" else "group_live_viewer_wishes",
                                0L, 0L, giftId, scope, showDuration)
                    }
                    pickView.lastShownTime = giftId
                    pickView.audienceVertical = audienceVertical
                    pickView.dataChannel = userIsAnchorChannel
                    val anchorParam = (userIsAnchorChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesStatusInfo?)?.extra?.picksInfo?.anchorParam
                    pickView.queueModeEnabled = (anchorParam?.viewerWishesQueueModeEnable == true)
                    pickView.scene = (userIsAnchorChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesStatusInfo?)?.extra?.picksInfo?.scene
                    if (shouldReport && scope != pickView.lastSource) {
                        // The FAQ entrance is reported only in scene 6 and only when
                        // CommonExt.isNotTrue holds for the anchor flag.
                        var isAnchor: Boolean? = null
                        if (userIsAnchorChannel != null) {
                            isAnchor = userIsAnchorChannel.get(UserIsAnchorChannel::class.java) as Boolean?
                        }
                        if (CommonExt.isNotTrue(isAnchor)) {
                            if (pickView.scene == 6) {
                                ViewerWishesReporter.reportFaqEntrance(userIsAnchorChannel, "show")
                            }
                        }
                    }
                    pickView.lastSource = scope

                    // Scenes 5 and 6 take their label from string resources. Any other scene picks
                    // between two strings according to queueModeEnabled.
                    val view = pickView.findViewById<TextView>(R.id.zb2)
                    if (view != null) {
                        if (pickView.scene == 5) {
                            val cacheKey = if (pickView.scene == 6)
                                DisplayUtils.getStringResource(R.string.vyz)
                            else
                                DisplayUtils.getStringResource(R.string.uqk)
                            view.text = cacheKey
                        } else if (pickView.scene == 6) {
                            val cacheKey = if (pickView.scene == 6)
                                DisplayUtils.getStringResource(R.string.vyz)
                            else
                                DisplayUtils.getStringResource(R.string.uqk)
                            view.text = cacheKey
                        } else {
                            val cacheKey = if (pickView.queueModeEnabled)
                                R.string.xwy
                            else
                                R.string.xvx
                            val intKey = DisplayUtils.getStringResource(cacheKey)
                            view.text = intKey
                        }
                    }
                }
                updateShownView(viewerPicksBubble, "")
            }
            else -> updateShownView(null, "")
        }

    }

    /**
     * Falls back to 0 when the panel view model or its value is unavailable.
     */
    fun getDefaultSelectedId() = getPanelViewModel()?.defaultSelectedId?.value
            ?: 0L

    /**
     * Returns null unless the fragment is added, for the same reason as getBagViewModel.
     */
    fun getPanelViewModel(): GiftPanelLeafViewModel? {
        val fragment = fragmentHolder?.fragment
        return if (fragment != null && fragment.isAdded) {
            ViewModelProviders.of(fragment).get(GiftPanelLeafViewModel::class.java)
        } else {
            null
        }
    }

    /**
     * A null fragment yields null silently. A fragment that exists but is not added is reported
     * through ErrorReporter before null is returned.
     */
    fun getRootViewModel(): GiftLeafRootViewModel? {
        val fragment = fragmentHolder?.fragment
        return when {
            fragment == null -> null
            !fragment.isAdded -> {
                ErrorReporter.reportError("GiftBeaconBubbleLeaf cannot get ViewModel")
                null
            }
            else -> ViewModelProviders.of(fragment).get(GiftLeafRootViewModel::class.java)
        }
    }

    /**
     * On first display with a hidden root, it hides hiddenViews, shows the root and the view, and
     * skips the rest of the block. Otherwise it hides the previous view when it differs and shows
     * the new one. It then records the view and tells GiftPanelLeaf whether a bubble is visible,
     * so a null view both hides the current bubble and reports none.
     */
    fun updateShownView(view: View?, source: String?) {
        GiftPanelLogger.i("GiftBeaconBubbleLeaf", "updateShownView: source = $source shownView $shownView view $view  " +
                "rootView visible: ${rootView?.let { it.visibility == View.VISIBLE }} view visible: ${view?.let { it.visibility == View.VISIBLE }}")
        shownView.let {
            if (it == null) {
                GiftPanelLogger.i("GiftBeaconBubbleLeaf", "showBubbleFirstTime: realView ==null = ${rootView == null}")
                val root = rootView
                if (root != null && root.visibility != View.VISIBLE) {

                    hiddenViews.forEach { hidden ->
                        ViewUtils.setVisibility(View.GONE, hidden)
                    }
                    ViewUtils.setVisibility(View.VISIBLE, root)
                    if (view != null) {
                        ViewUtils.setVisibility(View.VISIBLE, view)
                        ViewUtils.setVisibility(View.VISIBLE, view)
                    }

                    return@let
                }
            } else if (it != view) {
                // Only the previous bubble is hidden; the root stays visible.
                shownView?.let { old -> ViewUtils.setVisibility(View.GONE, old) }
            }
            if (view != null) {
                ViewUtils.setVisibility(View.VISIBLE, view)
            }

        }
        // Recorded even when null, so the next non-null view takes the first-display path again.
        shownView = view
        if (parentLeaf is GiftPanelLeaf) {
            (parentLeaf as? GiftPanelLeaf)?.setBubbleVisible(view != null)

        }
    }
}
