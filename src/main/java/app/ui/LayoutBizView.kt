/*
 * Builds the overlay for one multi-guest video spot. Each layout slot's element types become
 * MaskElement views, grouped into horizontal LinearLayout rows. These rows are pinned to the
 * corners, the top rows or the under-banner rows of this ConstraintLayout, or added as full-size
 * layers. updateElements applies a new spot and rebuilds only when the slot-to-type layout
 * differs; when it rebuilds, existing elements of a type are moved into the new tree instead of
 * being created again. The view's type (anchor, guest, content or no guest), taken from the spot,
 * decides what attach, detach, click and touch do. It is also a LifecycleOwner that is STARTED
 * while attached.
 */
package app.ui

import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMaskTouchEventChannel
import com.bytedance.android.live.liveinteract.api.OnSelfWindowCreatedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3PreviewPanelV2OpenEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestSkipTouchEventWhenDrawGuessingSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.MultiGuestFixGiftLeakSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.zoom.common.IZoomInterface
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.BaseSingleTapEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorTapFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestBlockHostViewDiggingSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutDiggingAllowSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLayoutLeakFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

import clickwrap.ClickListenerWrapper

import app.ui.click3.TrackingClickListener

import app.ui.ElementType.*

class LayoutBizView constructor(context: Context, private val dataChannel: DataChannel, private val reference: WeakReference<MultiGuestInfoCenter>, private var spot: SpotInfo, private val parentLayout: FrameLayout, private var layoutPair: Pair<String, Map<LayoutSlot, List<ElementType>>>) : ConstraintLayout(context), LifecycleOwner {
    // Holds the last management panel opened by handleGuestClick, so that onDetachedFromWindow can
    // dismiss it for non-anchor views.
    var guestManagePanel: GuestManagePanel? = null
    // Used only by onTouchEvent: on anchor views when digging is blocked for the current panel
    // type, and on guest views when the tap fix and the digging block are both on.
    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming ACTION_DOWN makes gestureDetector.onTouchEvent return true for it, so the
            // view keeps getting the rest of the gesture and onSingleTapUp can fire.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                // A single tap goes to whatever listener the anchor mask touch channel currently
                // holds, with screen-absolute coordinates and this spot's zOrder, and is always
                // reported as consumed.
                val touchListener = dataChannel
                    .cd0(MultiGuestAnchorMaskTouchEventChannel::class.java)
                touchListener?.onFling(event.rawX, event.rawY, spot.zOrder)
                return true
            }
        })
    }
    // One subject is handed to both the SCORE and COUNTDOWN_TIMER elements, so the two share the
    // same instance; it is created on first use.
    private val countDownPbShownSubject by lazy {
        ValueSubject.create<Boolean>()
    }
    private val disposables = DisposableBag()
    // Built lazily with the spot that is current at first access; later spot changes reach it
    // through updateElements.
    private val giftExpressionHelperV2 by lazy<GiftExpressionHelper?> {
        GiftExpressionHelper(dataChannel, spot)
    }
    // Starts in INITIALIZED; onAttachedToWindow moves it to STARTED and onDetachedFromWindow moves
    // it to DESTROYED.
    private val lifecycleRegistry = LifecycleRegistry(this)
    // Maps each slot to its live element views. The whole map is replaced by createElements output
    // in init and in updateElements, and buildLayouts and the element queries read it.
    private var elementMap: Map<LayoutSlot, List<MaskElement>> = emptyMap()
    // Maps each slot to the generated view id of that slot's LinearLayout container. Every
    // buildLayouts clears and refills it, and only slots with at least one element get an entry;
    // FULL_CONTAINER and FULL_OVERLAY never appear.
    private val linearLayoutMap = mutableMapOf<LayoutSlot, Int>()
    // A single shared listener instance, so buildLayouts can add it to each bottom container and
    // removeAllViews can later remove it by identity.
    private val layoutChangeListener by lazy {
        object : ElementLayoutListener {
            override fun onLayoutChange(view: View?, viewLeft: Int, viewTop: Int, viewRight: Int, viewBottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Whichever bottom container changed, all bottom-slot elements are realigned
                // against that container's new left, top, right and bottom.
                adjustContentPositionForElements(getAllBottomElements(), viewLeft, viewTop, viewRight, viewBottom)
            }
        }
    }

    // Runs after the properties declared above it and before those declared below it, so it must
    // not touch anchorMaskTouchEventProxy, zoomService or guestFollowAbility.
    init {
        // -1 is MATCH_PARENT for both dimensions, so the view fills the parent FrameLayout.
        val params = FrameLayout.LayoutParams(-1, -1)
        LayoutParamsMonitor.onSetLayoutParams(this)
        layoutParams = params
        // elementMap is still empty at this point, so createElements finds nothing to reuse and
        // builds every element fresh.
        elementMap = createElements(layoutPair.second)
        // In grid panel mode, each render value that has a non-null left rect realigns all
        // elements to that rect.
        if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
            reference.get()?.renderSubject?.let { subject ->
                val observable = subject.hide().doOnNext {
                    it.left?.let { initWidgetRect -> adjustContentPositionForElements(getAllElements(), initWidgetRect.left, initWidgetRect.top, initWidgetRect.right, initWidgetRect.bottom) }
                }
                // The handler-less subscribe exists only to drive the doOnNext side effect. Adding
                // it to disposables ties its lifetime to onDetachedFromWindow.
                disposables.add(ObservableWrapper(observable).distinctUntilChanged().subscribe())
            }
        }
        // Needs elementMap assigned first, because it lays out whatever that map holds.
        buildLayouts()
    }

    private val anchorMaskTouchEventProxy by FeatureSwitch.toDeferred {
        AnchorMaskTouchEventProxy(this)
    }
    private val zoomService: IZoomInterface? by ServiceDelegate<IZoomInterface>("ZOOM_SERVICE")
    private val guestFollowAbility by lazy {
        GuestFollowState()
    }

    // Rebuilds the whole child tree from elementMap, in a fixed order: full-container elements
    // first, then the three top-start rows, the two under-banner rows, the top-end row, the bottom
    // rows, and full-overlay elements last. Overlay elements are therefore drawn above everything
    // and full-container ones below. A slot whose list is missing or empty gets no container and
    // no id.
    fun buildLayouts() {
        // Starts from an empty tree and an empty id map, so repeated calls never stack containers
        // or keep stale ids.
        ViewHelper.removeAllViews(this)
        linearLayoutMap.clear()

        // Full-container elements fill the view, with all four edges pinned to the parent.
        val fullContainerElements = elementMap[LayoutSlot.FULL_CONTAINER]
        fullContainerElements?.forEach { element ->
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            LayoutParamsMonitor.onSetLayoutParams(element)
            element.layoutParams = params
            addView(element)
        }

        // Both top ids are generated before any container exists, because the TOP_START row needs
        // TOP_END's id for its endToStart constraint. generateViewId returns an Int, so an id is
        // null only when its slot is empty.
        val topStartContainerId = if (elementMap[LayoutSlot.TOP_START]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_START] = this } else null
        val topEndContainerId = if (elementMap[LayoutSlot.TOP_END]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_END] = this } else null

        // TOP_START row: pinned to the top-start corner. When a TOP_END row exists, the row also
        // ends at that row's start, so the two share the top edge side by side.
        elementMap[LayoutSlot.TOP_START]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                // Repeated for every row container, so children are laid out right-to-left in RTL
                // locales.
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topStartContainerId?.apply {
                    id = this
                }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    // UNSET clears the bottom and end anchors, so only the top, the start and the
                    // optional endToStart hold this row.
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    topEndContainerId?.let {
                        endToStart = it
                    }
                }
                // Grid mode takes the margins from the latest render value's left insets; if there
                // is no value yet, the row keeps zero margins. Otherwise fixed 4dp top and start
                // insets are used.
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.left?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.topMargin = ResourceUtils.dp2Px(4f).toInt()
                    params.marginStart = ResourceUtils.dp2Px(4f).toInt()
                }
                // constrainedWidth keeps the wrap_content row inside its start and end
                // constraints, and a bias of 0 holds it against the start when it is narrower.
                params.constrainedWidth = true
                params.horizontalBias = 0f
                ViewHelper.setLayoutParams(this, params)
                // Centers elements of differing heights vertically within the row.
                gravity = Gravity.CENTER_VERTICAL
            }
            // Elements are added in list order, and a row's first element is its start-most child.
            elementMap[LayoutSlot.TOP_START]?.forEachIndexed { index, element ->
                container.addView(element)
                // Read after addView, which converts the element's params to the container's
                // LinearLayout type when they differ.
                val params = element.layoutParams as? LinearLayout.LayoutParams
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                // The first element is explicitly reset to 0 and the others get 2dp, so an element
                // moved here from a later position loses its old spacing.
                if (index != 0) params?.marginStart = marginValue else params?.marginStart = 0
                LayoutParamsMonitor.onSetLayoutParams(element)
                element.layoutParams = params
            }
            addView(container)
        }

        // Generated only when TOP_START_SECOND has elements; the TOP_START_THIRD row uses it to
        // stack beneath this row.
        val topStartSecondContainerId =
            if (elementMap[LayoutSlot.TOP_START_SECOND]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_START_SECOND] = this } else null

        // Second top row: sits below TOP_START when that row exists, otherwise at the parent's
        // top. It always starts at the parent start and has no end constraint.
        elementMap[LayoutSlot.TOP_START_SECOND]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topStartSecondContainerId?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topStartContainerId?.let {
                        topToBottom = topStartContainerId
                    } ?: run {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.left?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.topMargin = ResourceUtils.dp2Px(4f).toInt()
                    params.marginStart = ResourceUtils.dp2Px(4f).toInt()
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            // updateMarginStart is applied only from the second element on, so the first element
            // keeps whatever start margin it already has.
            elementMap[LayoutSlot.TOP_START_SECOND]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            addView(container)
        }

        // Third top row: stacks under the second row. If there is no second row it is anchored to
        // the parent's top, not to TOP_START.
        val topStartThirdContainerId =
            if (elementMap[LayoutSlot.TOP_START_THIRD]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_START_THIRD] = this } else null
        elementMap[LayoutSlot.TOP_START_THIRD]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topStartThirdContainerId?.let { id = it }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topStartSecondContainerId?.let {
                        topToBottom = topStartSecondContainerId
                    } ?: run {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.left?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.topMargin = ResourceUtils.dp2Px(4f).toInt()
                    params.marginStart = ResourceUtils.dp2Px(4f).toInt()
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.TOP_START_THIRD]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            addView(container)
        }

        val topUnderBannerContainerId =
            if (elementMap[LayoutSlot.TOP_UNDER_BANNER]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_UNDER_BANNER] = this } else null
        // Under-banner row: its top sits BannerHeight below the parent top, with a 12dp start
        // margin and no bottom anchor.
        elementMap[LayoutSlot.TOP_UNDER_BANNER]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topUnderBannerContainerId?.let { id = it }
                // Repeats the entry stored when the id was generated, because id was just set to
                // that same value.
                linearLayoutMap[LayoutSlot.TOP_UNDER_BANNER] = id
                orientation = LinearLayout.HORIZONTAL
                // A width of 0 is match-constraint, so with start and end both pinned to the
                // parent the row spans the full width minus its margins.
                val params = LayoutParams(getTopUnderBannerWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = BannerHeight.get()
                    marginStart = ResourceUtils.dp2Px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.TOP_UNDER_BANNER]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) {
                    updateMarginStart(marginValue, element)
                }

            }
            addView(container)
        }

        val topUnderBannerSecondContainerId =
            if (elementMap[LayoutSlot.TOP_UNDER_BANNER_SECOND]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.TOP_UNDER_BANNER_SECOND] = this } else null
        // Second under-banner row: sits 4dp below the first under-banner row. With no first row it
        // has no vertical constraint from this code.
        elementMap[LayoutSlot.TOP_UNDER_BANNER_SECOND]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topUnderBannerSecondContainerId?.let { id = it }
                linearLayoutMap[LayoutSlot.TOP_UNDER_BANNER_SECOND] = id
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(getTopUnderBannerWidth(), ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topUnderBannerContainerId?.let {
                        topToBottom = topUnderBannerContainerId
                    }
                    topMargin = ResourceUtils.dp2Px(4f).toInt()
                    marginStart = ResourceUtils.dp2Px(12f).toInt()
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    setEndToEndIfNeeded(this)
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.TOP_UNDER_BANNER_SECOND]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) {
                    updateMarginStart(marginValue, element)
                }
            }
            addView(container)
        }

        // TOP_END row: pinned to the top-end corner; its id was generated earlier so that
        // TOP_START could end at its start.
        elementMap[LayoutSlot.TOP_END]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                topEndContainerId?.apply {
                    id = this
                }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Grid mode uses the render value's right insets for this corner; otherwise fixed
                // 4dp end and top insets are used.
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.right?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.marginEnd = ResourceUtils.dp2Px(4f).toInt()
                    params.topMargin = ResourceUtils.dp2Px(4f).toInt()
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.TOP_END]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            addView(container)
        }

        // All three bottom ids exist before any bottom row is built. BOTTOM_START ends at
        // BOTTOM_END's start, BOTTOM_START_SECOND sits on BOTTOM_START, and BOTTOM_END starts at
        // BOTTOM_START's end.
        val bottomStartContainerId =
            if (elementMap[LayoutSlot.BOTTOM_START]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.BOTTOM_START] = this } else null

        val bottomStartSecondContainerId =
            if (elementMap[LayoutSlot.BOTTOM_START_SECOND]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.BOTTOM_START_SECOND] = this } else null

        val bottomEndContainerId =
            if (elementMap[LayoutSlot.BOTTOM_END]?.isNotEmpty() == true) View.generateViewId()?.apply { linearLayoutMap[LayoutSlot.BOTTOM_END] = this } else null

        // BOTTOM_START row: pinned to the bottom-start corner. Its width is 0 with
        // constrainedWidth and bias 0, so it fills toward BOTTOM_END's start while keeping its
        // content at the start.
        elementMap[LayoutSlot.BOTTOM_START]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                bottomStartContainerId?.apply {
                    id = this
                }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    bottomEndContainerId?.let {
                        endToStart = it
                    }
                }

                // Grid mode uses the bottomLeft insets; otherwise fixed 4dp start and bottom
                // margins are used.
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.bottomLeft?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.marginStart = ResourceUtils.dp2Px(4f).toInt()
                    params.bottomMargin = ResourceUtils.dp2Px(4f).toInt()
                }
                params.constrainedWidth = true
                params.horizontalBias = 0f
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.BOTTOM_START]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            // In grid mode each bottom container reports its layout changes so the bottom elements
            // can be realigned; removeAllViews takes the listener off again.
            if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                container.addOnLayoutChangeListener(layoutChangeListener)
            }
            addView(container)
        }

        // Second bottom row: sits directly above BOTTOM_START, or on the parent bottom when there
        // is none. Its non-grid bottom margin is 2dp instead of 4dp.
        elementMap[LayoutSlot.BOTTOM_START_SECOND]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                bottomStartSecondContainerId?.apply {
                    id = this
                }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    bottomStartContainerId?.let {
                        bottomToTop = bottomStartContainerId
                    } ?: run {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.bottomLeft?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.marginStart = ResourceUtils.dp2Px(4f).toInt()
                    params.bottomMargin = ResourceUtils.dp2Px(2f).toInt()
                }
                params.constrainedWidth = true
                params.horizontalBias = 0f
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.BOTTOM_START_SECOND]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                container.addOnLayoutChangeListener(layoutChangeListener)
            }
            addView(container)
        }

        // BOTTOM_END row: pinned to the bottom-end corner. When BOTTOM_START exists, this row
        // starts at that row's end, and in grid mode its top also aligns with BOTTOM_START's top.
        elementMap[LayoutSlot.BOTTOM_END]?.takeIf { it.isNotEmpty() }?.apply {
            val container = LinearLayout(context).apply {
                if (ResourceUtils.isRtl()) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                bottomEndContainerId?.apply {
                    id = this
                }
                orientation = LinearLayout.HORIZONTAL
                val params = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    if (bottomStartContainerId != null) {
                        startToEnd = bottomStartContainerId
                        if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                            topToTop = bottomStartContainerId
                        }
                        if (!LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                    } else {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

                // Grid mode uses the bottomRight insets; otherwise fixed 4dp end and bottom
                // margins are used.
                if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                    reference.get()?.renderSubject?.latestValue?.bottomRight?.let {
                        applyMargins(params, it)
                    }
                } else {
                    params.marginEnd = ResourceUtils.dp2Px(4f).toInt()
                    params.bottomMargin = ResourceUtils.dp2Px(4f).toInt()
                }
                ViewHelper.setLayoutParams(this, params)
                gravity = Gravity.CENTER_VERTICAL
            }
            elementMap[LayoutSlot.BOTTOM_END]?.forEachIndexed { index, element ->
                container.addView(element)
                val marginValue: Int = ResourceUtils.dp2Px(2f).toInt()
                if (index != 0) updateMarginStart(marginValue, element)
            }
            if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
                container.addOnLayoutChangeListener(layoutChangeListener)
            }
            addView(container)
        }

        // Full-overlay elements are added last so they are drawn above all the rows.
        elementMap[LayoutSlot.FULL_OVERLAY]?.takeIf { it.isNotEmpty() }?.apply {
            elementMap[LayoutSlot.FULL_OVERLAY]?.forEach { element ->
                val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                LayoutParamsMonitor.onSetLayoutParams(element)
                element.layoutParams = params
                addView(element)
            }
        }
    }

    // 0 is MATCH_CONSTRAINT for ConstraintLayout widths, so the under-banner rows take their width
    // from their start and end constraints.
    private fun getTopUnderBannerWidth(): Int {
        return 0
    }

    // Pins the end to the parent, so a match-constraint width has two horizontal anchors.
    private fun setEndToEndIfNeeded(params: LayoutParams) {
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    }

    // Applies a new spot to every element and rebuilds the tree only when the slot layout changed.
    // Example: an old {TOP_START: [NICKNAME]} and a new {TOP_START: [NICKNAME]} match, so only the
    // spots are updated. A new {TOP_START: [NICKNAME, NETWORK]} differs in list size, so elements
    // are recreated (reusing NICKNAME) and buildLayouts runs.
    fun updateElements(spot: SpotInfo, newLayoutData: Pair<String, Map<LayoutSlot, List<ElementType>>>) {
        this.spot = spot
        // Runs before the layout comparison, so any element that createElements later reuses
        // already carries the new spot.
        elementMap.forEach { (_, u) ->
            u.forEach {
                it.spot = spot
            }
        }
        // The overall size check catches slots that only the new map has, because matchTwoLayouts
        // walks only the old map's keys.
        if (layoutPair.second.size != newLayoutData.second.size || !matchTwoLayouts(layoutPair.second, newLayoutData.second)) {
            layoutPair = newLayoutData
            val newMap = createElements(newLayoutData.second)
            elementMap = newMap
            buildLayouts()
        }
        // With the leak fix on, only anchor and guest views push the spot into the gift helper,
        // and content and no-guest views never create the lazy helper here. With the fix off,
        // every view type does both.
        if (MultiGuestLayoutLeakFixSetting.enable()) {
            if (getLayoutBizViewType() == LayoutBizViewType.ANCHOR || getLayoutBizViewType() == LayoutBizViewType.GUEST) {
                giftExpressionHelperV2?.spot = spot
            }
        } else {
            giftExpressionHelperV2?.spot = spot
        }
    }

    // Returns true when every old slot has a list of the same size in the new map and every old
    // element type appears in that list. Order is ignored, so [NICKNAME, NETWORK] matches
    // [NETWORK, NICKNAME].
    private fun matchTwoLayouts(
        oldMap: Map<LayoutSlot, List<ElementType>>,
        newMap: Map<LayoutSlot, List<ElementType>>
    ): Boolean {
        oldMap.forEach { (slot, elementList) ->
            if (elementList.size != newMap[slot]?.size) {
                return false
            }
            elementList.forEach { element ->
                if (!newMap[slot]!!.contains(element)) {
                    return false
                }
            }
        }
        return true
    }

    // Turns element types into views slot by slot, keeping list order. Types turned off by a
    // setting, or not handled by the when, are skipped with continue, so a slot can end up with
    // fewer elements than types, or an empty list; every input slot still gets an entry.
    fun createElements(map: Map<LayoutSlot, List<ElementType>>): Map<LayoutSlot, List<MaskElement>> {
        val result = mutableMapOf<LayoutSlot, List<MaskElement>>()
        // map is used only to iterate; its returned list is discarded and the views go into
        // result.
        map.map { entry ->
            val elements = mutableListOf<MaskElement>()
            for (elementType in entry.value) {
                // An element of the same type that already exists is moved over instead of being created again
                var reused: MaskElement? = null
                // Searches the current elementMap for the first element of this type. The map
                // being replaced is the source, so the result must be assigned to elementMap only
                // after this call.
                for ((_, u) in elementMap) {
                    val iterator = u.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element.elementType == elementType) {
                            reused = element
                            break
                        }
                    }
                    if (reused != null) break
                }
                // A reused element is detached from its old container so that buildLayouts can add
                // it to a new one; a view that still has a parent cannot be added again.
                reused?.removeFromParent()
                // Example: the old map holds a NICKNAME element and the new layout lists NICKNAME
                // and NETWORK. NICKNAME is moved over, and only a NetworkBizViewElement is
                // constructed.
                val element: MaskElement = reused ?: when (elementType) {
                    SCORE -> {
                        GuestPlayerView(context, spot, dataChannel, countDownPbShownSubject, reference)
                    }
                    COUNTDOWN_TIMER -> {
                        CountdownTimerElement(context, spot, dataChannel, countDownPbShownSubject, reference)
                    }
                    NICKNAME -> {
                        GuestNicknameElement(context, spot, dataChannel, reference)
                    }
                    KARAOKE -> {
                        GuestVideoView(context, spot, dataChannel, reference)
                    }
                    AVATAR_TAG -> {
                        AvatarTagView(context, spot, dataChannel, reference)
                    }
                    VIDEO_OFF -> {
                        GuestSurfaceView(context, spot, dataChannel, reference)
                    }
                    AUDIO_OFF -> {
                        AudioOffElement(context, spot, dataChannel, reference)
                    }
                    HOST_TAG -> {
                        HostTagView(context, dataChannel, spot)
                    }
                    NETWORK -> {
                        NetworkBizViewElement(context, spot, dataChannel, reference)
                    }
                    BORDER -> {
                        KaraokeMaskView(context, dataChannel, reference, spot, parentLayout)
                    }
                    BOARD_CONTENT -> {
                        BoardContentView(context, dataChannel, spot)
                    }
                    NO_GUEST -> {
                        NoGuestBizViewElement(context, spot, dataChannel)
                    }
                    ORDER -> {
                        OrderBizViewElement(context, spot, dataChannel, reference)
                    }
                    LIVESHOW_TIMER -> {
                        TimerElement(context, spot, dataChannel, reference)
                    }
                    PAUSE -> {
                        PauseView(context, spot, dataChannel, reference)
                    }
                    LOADING -> {
                        LoadingElement(context, spot, dataChannel, reference)
                    }
                    AD -> {
                        AdPlayerView(context, dataChannel, spot)
                    }
                    LETS_DANCE_MAIN_SPOT -> {
                        LetsDanceMainSpotBizViewElement(context, dataChannel, spot)
                    }
                    LETS_DANCE_PLAYER_STATUS -> {
                        // When the setting is off, the type is skipped and this slot gets no
                        // element for it.
                        if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled) {
                            LetsDanceHost(context, spot, dataChannel)
                        } else {
                            continue
                        }
                    }
                    GUIDE_HOST_EXPAND -> GuideHostExpandView(context, dataChannel, spot)
                    GUIDE_HOST_MASK -> HostMaskGuideView(context, dataChannel, spot)
                    GUIDE_GUEST_MASK -> GuestMaskGuideView(context, dataChannel, spot)
                    NOTICEBOARD_TAG -> NoticeboardTagWidget(context, dataChannel, spot)
                    NOTICEBOARD_VIEW -> NoticeboardView(context, dataChannel, spot)
                    VOICE_HOST -> VoiceHostElement(context, spot, dataChannel, reference)
                    VOICE_GUEST -> VoiceGuestElement(context, spot, dataChannel, reference)
                    VOICE_NO_GUEST -> VoiceNoGuestBizViewElement(context, dataChannel, spot)
                    VOICE_BORDER -> {
                        // The voice border is created only when the voice chat setting turns on
                        // the wave layer.
                        if (LinkmicVoiceChatLayoutSetting.value.useVoiceWaveLayer) VoiceBorderElement(context, spot, dataChannel, reference) else continue
                    }
                    else -> {
                        continue
                    }
                }
                elements.add(element)
            }
            result[entry.key] = elements
        }

        return result
    }

    // Returns false only when there is no zoom content, meaning zoom is not shown and there are no
    // position identities. With layout function 7, that check applies when the layout is floating
    // or its type is not 2; without it, only when the type is not 2. Example: type 2 and not
    // floating returns true without querying zoomService.
    fun hasZoomContent(): Boolean {
        if (MultiGuestLayoutFlags.hasLayoutFunction(7)) {
            if (LayoutListenerRegistry.get().get().isFloatingLayout() || LayoutListenerRegistry.get().get().getCurrentLayoutType() != 2) {
                if (!zoomService?.getZoomShown().isTrue()) {
                    val hasPositions = zoomService?.getPosIdentities()?.let { !it.isEmpty() }
                    if (!hasPositions.isTrue()) {
                        return false
                    }
                }
            }
            return true
        }
        if (LayoutListenerRegistry.get().get().getCurrentLayoutType() != 2) {
            if (!zoomService?.getZoomShown().isTrue()) {
                val hasPositions = zoomService?.getPosIdentities()?.let { !it.isEmpty() }
                if (!hasPositions.isTrue()) {
                    return false
                }
            }
        }
        return true
    }

    // Requires multi-guest to be enabled plus any one of: current layout type 4, more than one
    // guest, or zoom being available. Example: two guests in layout type 1 give true when
    // multi-guest is enabled.
    fun isInteractAvailable(): Boolean {
        val guestSize = LayoutListenerRegistry.get().get().getGuests().size
        return ServiceLocator.resolve(IInteractService::class.java).isMultiGuestEnabled() && (LayoutListenerRegistry.get().get().getCurrentLayoutType() == 4
                || guestSize > 1 || zoomService?.isZoomAvailable().isTrue())
    }

    // Chooses the tap action by the viewer's role. Anchor: in non-voice mode with host user-info
    // clicks on, it opens a GuestManagePanel; otherwise it asks for the gift panel. Others: a
    // manager with video in non-voice mode gets the manage panel for another person's spot;
    // tapping one's own spot opens the preview panel; every other case opens the gift panel. Every
    // path logs the guest id once.
    fun handleGuestClick() {
        val isAnchor = AudioStateHelper.isAnchorUser(UserService.getInstance().user().currentUser)
        val mode: LiveMode? = dataChannel.cd0(LiveModeChannel::class.java)
        if (isAnchor) {
            // A null mode falls through to the gift panel branch.
            if (mode != null && !RoomFeatureUtils.isLiveVoice(mode) && LiveInteractClickSettings.isHostClickUserInfoEnabled()) {
                val guest = spot.getPosIdentity()
                // Only type 1 identities, which getLayoutBizViewType also treats as guests, lead
                // to a panel.
                if (guest?.type == 1) {
                    val guestInfo = guest.value
                    if (guestInfo != null) {
                        val guestUser = getGuestUser()
                        // Without a resolved user no panel is built, so the tap only logs.
                        if (guestUser != null) {
                            guestManagePanel = GuestManagePanel(context, guestFollowAbility, guestUser, guestInfo, dataChannel)
                            guestManagePanel?.show(this@LayoutBizView)
                        }
                    }
                }
            } else {
                val guest = spot.getPosIdentity()
                if (guest?.type == 1) {
                    val guestInfo = guest.value
                    if (guestInfo != null) {
                        dataChannel.Py0(
                            InvokeGiftPanelEvent::class.java,
                            GiftSendArgs(getGuestUser(), guestInfo, "anchor_link_guest")
                        )
                    }
                }
            }
        } else {
            // All five conditions must hold for the manage-panel path; if any fails, control falls
            // through to the own-spot or gift logic below.
            if (mode != null && !RoomFeatureUtils.isLiveVoice(mode) && AudioStateHelper.isVideoEnabled()
                && ServiceLocator.resolve(IUserManageService::class.java).isAnchorManager() && LiveInteractClickSettings.isCohostOptManageEnabled()
            ) {
                val guest = getGuestUser()
                // A null user counts as someone else, so this branch is entered. No panel is built
                // in that case, because getGuestUser returns null again.
                if (guest == null || guest.id != UserService.getInstance().user().currentUserId) {
                    val guestInfo = spot.getPosIdentity()
                    if (guestInfo?.type == 1) {
                        val guestValue = guestInfo.value
                        if (guestValue != null) {
                            guestManagePanel = getGuestUser()?.let {
                                GuestManagePanel(context, guestFollowAbility, it, guestValue, dataChannel)
                            }
                            guestManagePanel?.show(this@LayoutBizView)
                        }
                    }
                    EventLogger.log(getGuestUser()?.id)
                    // Returns early so the log at the end of the method does not run a second
                    // time.
                    return
                }
            }
            val guest = getGuestUser()
            // One's own spot opens the preview panel instead of a gift panel for oneself.
            if (guest != null && guest.id == UserService.getInstance().user().currentUserId) {
                dataChannel.Py0(MultiGuestV3PreviewPanelV2OpenEvent::class.java, CustomizeAvatarEvent(null, "selfie_window", "link_management_pannel"))
            } else {
                val guestInfo = spot.getPosIdentity()
                if (guestInfo?.type == 1) {
                    val guestValue = guestInfo.value
                    if (guestValue != null) {
                        dataChannel.Py0(
                            InvokeGiftPanelEvent::class.java,
                            GiftSendArgs(getGuestUser(), guestValue, "anchor_link_guest")
                        )
                    }
                }
            }
        }
        EventLogger.log(getGuestUser()?.id)
    }

    // Sends a gift to this spot's guest directly instead of opening a panel. The user comes from
    // the guest user manager registered under that key. If the manager is missing, is of another
    // type, or has no entry for the guest, the event is still sent with a null user.
    fun sendGiftToGuest() {
        val guestInfo = spot.getPosIdentity()
        if (guestInfo?.type == 1) {
            val guest = guestInfo.value
            if (guest != null) {
                var guestUser: User? = null
                val userManager = LiveServiceLocator.instance.get("MULTI_GUEST_V3_GUEST_USER_MANAGER")
                if (userManager is GuestUserManager) {
                    val user = userManager.peek()?.findLinkPlayerInfo(guest) as LinkListUser?
                    if (user != null) {
                        guestUser = user.user
                    }
                }
                val sendGiftParams = SendGiftParams(guestUser)
                sendGiftParams.roomId = AudioStateHelper.getRoomId()
                sendGiftParams.sessionId = SessionIdProvider.get()
                sendGiftParams.extraParams = "anchor_link_guest"
                dataChannel.Py0(SendGiftEvent::class.java, sendGiftParams)
            }
        }
    }

    // Returns true only when the layout feature is on and one of two things holds. Either the zoom
    // business type is the floating guest one, or spot switching is enabled with layout type 1 (or
    // layout function 7 with panel type 7) and getRectAfterFovOpt returns false. && binds tighter
    // than ||, so function 7 and panel type 7 must both hold for that alternative.
    fun isZoomPanelVisible(): Boolean {
        return FeatureSwitch.isLayoutEnabled() &&
                (ZoomPanelManager.getCurrentBusinessType() == SettingsPayload.ZOOM_PANEL_FLOAT_GUEST
                        || (SwitchSpotUtils.isSwitchSpotEnabled(FeatureSwitch.isLayoutEnabled())
                        && (LayoutListenerRegistry.get().get().getCurrentLayoutType() == 1
                        || MultiGuestLayoutFlags.hasLayoutFunction(7)
                        && LayoutListenerRegistry.get().get().getPanelLayoutType() == 7)
                        && SwitchSpotUtils.isSwitchSpotEnabled(FeatureSwitch.isLayoutEnabled())
                        && !LinkMicLayoutUtils.getRectAfterFovOpt(spot, LayoutListenerRegistry.get().get(), context, true)))
    }

    // Resolves the user shown in this spot from the last entry of the link-mic info's latest user
    // list. Returns null for non-guest spots, a cleared info center reference, or an empty list.
    fun getGuestUser(): User? {
        var user: User? = null
        val guest = spot.getPosIdentity()
        if (guest?.type == 1) {
            val guestId = guest.value
            if (guestId != null) {
                user = reference.get()?.getLinkMicInfo(guestId, false, false)?.userOptional?.latestValue?.lastOrNull()?.user
            }
        }
        return user
    }

    // Flattens all slots in the map's iteration order.
    fun getAllElements(): List<MaskElement> {
        val iterator = elementMap.iterator()
        val result = mutableListOf<MaskElement>()
        iterator.forEach {
            val element = it.value
            result.addAll(element)
        }
        return result
    }

    // Returns the bottom elements in a fixed order: BOTTOM_START, BOTTOM_START_SECOND, then
    // BOTTOM_END. Used by the bottom containers' layout listener.
    fun getAllBottomElements(): List<MaskElement> {
        return mutableListOf<MaskElement>().apply {
            elementMap[LayoutSlot.BOTTOM_START]?.apply { this@apply.addAll(this) }
            elementMap[LayoutSlot.BOTTOM_START_SECOND]?.apply { this@apply.addAll(this) }
            elementMap[LayoutSlot.BOTTOM_END]?.apply { this@apply.addAll(this) }
        }
    }

    // Precedence: an anchor spot is ANCHOR whatever its identity. Otherwise identity type 1 is
    // GUEST, type 2 is CONTENT, and anything else, including no identity, is NO_GUEST. It is
    // recomputed from the current spot on each call, so it can change after updateElements.
    fun getLayoutBizViewType() = if (spot.isAnchor) {
        LayoutBizViewType.ANCHOR
    } else {
        val posIdentity = spot.getPosIdentity()
        if (posIdentity?.type == 1) {
            LayoutBizViewType.GUEST
        } else if (spot.getPosIdentity()?.type == 2) {
            LayoutBizViewType.CONTENT
        } else {
            LayoutBizViewType.NO_GUEST
        }
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    // Returns a copy, so callers cannot change the ids that buildLayouts maintains.
    fun getLinearLayoutMap(): Map<LayoutSlot, Int> {
        return linearLayoutMap.toMap()
    }

    // Anchor views attach the gift helper, take over the anchor mask touch channel and listen for
    // single taps. Guest views may post a self-window event, attach the helper and usually install
    // a click listener. Content and no-guest views only get the lifecycle and direction updates.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        if (ResourceUtils.isRtl()) {
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        if (getLayoutBizViewType() == LayoutBizViewType.ANCHOR) {
            // With panel layout type 1, which the log calls full screen, the helper is not
            // attached.
            if (spot.isAnchor && LayoutListenerRegistry.get().get().getPanelLayoutType() == 1
            ) {
                SnapdragonLogger.info("LayoutBizView_onAttachedToWindow", "don't need attach gift expression helper v2 in full screen")
            } else {
                giftExpressionHelperV2?.let { helper ->
                    var containerId: Int? = null
                    // The helper is attached to the container that holds the HOST_TAG element. If
                    // the tag sits in a full-size slot or is absent, containerId stays null.
                    for ((slot, elements) in elementMap) {
                        if (elements.any { it.elementType == ElementType.HOST_TAG }) {
                            containerId = linearLayoutMap[slot]
                            break
                        }
                    }
                    helper.attach(containerId)
                }
            }


            // Registers this view's proxy as the channel's touch listener; onDetachedFromWindow
            // swaps in NO_OP_TOUCH_LISTENER.
            dataChannel.nU(MultiGuestAnchorMaskTouchEventChannel::class.java, anchorMaskTouchEventProxy)
            // Single taps from the data channel are sent to the same listener that the gesture
            // detector uses.
            dataChannel.XF2(this, BaseSingleTapEvent::class.java) {
                val touchListener = dataChannel
                    .cd0(MultiGuestAnchorMaskTouchEventChannel::class.java)
                touchListener?.onFling(it.rawX, it.rawY, spot.zOrder)
            }
        } else if (getLayoutBizViewType() == LayoutBizViewType.GUEST) {
            // Only the user's own guest window posts OnSelfWindowCreatedEvent.
            if (spot.isSelf) {
                dataChannel.bG2(OnSelfWindowCreatedEvent::class.java)
            }
            giftExpressionHelperV2?.let { helper ->
                var containerId: Int? = null
                // Guest views attach the helper to the SCORE element's container instead of
                // HOST_TAG's.
                for ((slot, elements) in elementMap) {
                    if (elements.any { it.elementType == ElementType.SCORE }) {
                        containerId = linearLayoutMap[slot]
                        break
                    }
                }
                helper.attach(containerId)
            }
            // With both settings on, no click listener is set. Taps are then handled in
            // onTouchEvent through the touch channel and the gesture detector.
            if (MultiGuestAnchorTapFixSetting.enable() && MultiGuestBlockHostViewDiggingSetting.enable()) {
                return
            }
            val listener = View.OnClickListener { handleGuestClick() }
            // Wrapping order: handleGuestClick is innermost, optionally wrapped by
            // ClickListenerWrapper, and always wrapped by TrackingClickListener on the outside.
            val wrappedListener = if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (DebugEnvironment.instance.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
        }
    }

    // Ends the lifecycle, releases the gift helper, restores the touch channel or dismisses the
    // manage panel, and disposes subscriptions before the framework detach runs.
    override fun onDetachedFromWindow() {
        // Moves to DESTROYED only from CREATED or later, so a registry still in INITIALIZED is
        // left alone and one already DESTROYED is not set twice.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
            && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // Anchor and guest views always release the helper; content and no-guest views release it
        // only when MultiGuestFixGiftLeakSetting is on.
        if (getLayoutBizViewType() == LayoutBizViewType.ANCHOR) {
            giftExpressionHelperV2?.release()
        } else if (getLayoutBizViewType() == LayoutBizViewType.GUEST) {
            giftExpressionHelperV2?.release()
        } else if (MultiGuestFixGiftLeakSetting.value) {
            giftExpressionHelperV2?.release()
        }
        if (getLayoutBizViewType() == LayoutBizViewType.ANCHOR) {
            // Replaces the proxy set on attach, so the channel no longer reaches this detached
            // view.
            dataChannel.nU(MultiGuestAnchorMaskTouchEventChannel::class.java, NO_OP_TOUCH_LISTENER)
        }else{
            guestManagePanel?.dismiss()
        }
        // Disposes the render subscription made in init.
        disposables.dispose()
        super.onDetachedFromWindow()
    }

    // Anchor views return false while the draw-guessing skip setting is on and the gift gallery is
    // enabled. When digging is blocked and the panel type is not in the allow list, taps go to the
    // gesture detector. Otherwise the touch is consumed exactly when the zoom panel is visible,
    // and ACTION_UP then opens the user list. Guest views with the tap fix and digging block let
    // onFling choose the handler. Everything else uses default View handling.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (getLayoutBizViewType() == LayoutBizViewType.ANCHOR) {
            if (MultiGuestSkipTouchEventWhenDrawGuessingSetting.enable() && ServiceLocator.resolve(IRoomFunctionService::class.java).isGiftGalleryEnabled(dataChannel)) {
                return false
            }
            val viewType = LayoutListenerRegistry.get().get().getPanelLayoutType()
            // The allow list holds panel layout types as strings, so the Int type is converted
            // before the lookup. Example: type 7, if not listed, routes to the gesture detector.
            if (MultiGuestBlockHostViewDiggingSetting.enable() && !MultiGuestLayoutDiggingAllowSetting.value.contains(viewType.toString())) {
                // A null event is not consumed.
                return event?.let { gestureDetector.onTouchEvent(it) } == true
            } else {
                val result = isZoomPanelVisible()
                // Only the ACTION_UP of a consumed gesture posts ShowUserListDialog, so one tap
                // opens it once.
                if (result && event?.action == MotionEvent.ACTION_UP) {
                    dataChannel.bG2(ShowUserListDialog::class.java)
                }
                return result
            }
        } else {
            if (getLayoutBizViewType() == LayoutBizViewType.GUEST) {
                if (MultiGuestAnchorTapFixSetting.enable() && MultiGuestBlockHostViewDiggingSetting.enable()) {
                    event?.let { e ->
                        val touchListener = dataChannel
                            .cd0(MultiGuestAnchorMaskTouchEventChannel::class.java)
                        // A true onFling result hands the event to default View handling. A false
                        // result, or no listener, sends it to the gesture detector, which claims
                        // ACTION_DOWN.
                        val fling = touchListener?.onFling(e.rawX, e.rawY, spot.zOrder)
                        return if (fling == true) {
                            super.onTouchEvent(event)
                        } else {
                            gestureDetector.onTouchEvent(event)
                        }
                    }
                    // Reached only for a null event.
                    return false
                }
            }
            return super.onTouchEvent(event)
        }
    }

    // In grid mode, each direct child's layout listener is removed before the children go, so
    // detached containers stop calling back into this view. Any error is logged and swallowed, so
    // super.removeAllViews always runs.
    override fun removeAllViews() {
        if (LinkMicPanelHelper.isGridPanelEnabled(FeatureSwitch.isLayoutEnabled())) {
            try {
                for (view in children) {
                    view.removeOnLayoutChangeListener(layoutChangeListener)
                }
            } catch (e: Throwable) {
                LayoutLogger.logError("LayoutBizView" , "removeAllViews e:${e.message}")
            }
        }
        super.removeAllViews()
    }

    companion object {
        /**
         * A shared no-op listener that onDetachedFromWindow puts on the anchor mask touch channel
         * for anchor views.
         */
        @JvmField
        val NO_OP_TOUCH_LISTENER = NoOpTouchListener()

        /**
         * Copies all four sides of the provider into the params. Left goes to marginStart and
         * right to marginEnd, so in RTL the left value applies to the right edge.
         */
        @JvmStatic
        fun applyMargins(params: ConstraintLayout.LayoutParams, margin: PaddingProvider) {
            params.apply {
                marginStart = margin.left
                topMargin = margin.top
                setMarginEnd(margin.right)
                bottomMargin = margin.bottom
            }
        }
    }
}
