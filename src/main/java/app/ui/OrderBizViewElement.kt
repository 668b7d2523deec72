/*
 * Shows a window's link-mic order number as a small badge, or hides it, driven by order updates
 * for that window. When attached, it subscribes to the window's orderAndHasShown stream in
 * MultiGuestInfoCenter and feeds each emission to updateUiState. Setting externalHiddenViewWidth
 * replays the latest value through the same path. updateUiState hides the badge, shows the given
 * order, or, for an empty update, looks the window up in the live-show mask order event on the
 * data channel; the container and text view are found once and cached in fields.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowMaskOrderEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * The info center is held through a WeakReference; each use calls get() and does nothing once it
 * has been cleared.
 */
class OrderBizViewElement(
    context: Context,
    spotView: MultiGuestSpotView,
    dataChannel: DataChannel,
    val infoCenterRef: WeakReference<MultiGuestInfoCenter>
) : LayoutBizViewElement(context, dataChannel, spotView) {

    override val dataChannel: DataChannel = dataChannel
    override val elementType: ElementType3
        get() = ElementType3.ORDER

    override val priority: PriorityInfo
        get() = PriorityInfo(100, 0, 2)

    override val layoutId: Nothing?
        get() = null

    /**
     * layoutId is null and the layout comes from this lazy id, so child views are fetched with
     * findLazyViewById and may be absent; the helpers below return null in that case.
     */
    override val layoutIdLazy: Int?
        get() = R.layout.hs6

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val identity = window_2.posIdentity
        // Only identity type 1 carries a window id for the info-center lookup. Other types never
        // subscribe here, so their badge changes only through direct calls.
        if (identity != null && identity.type == 1) {
            val windowId = identity.value
            if (windowId != null) {
                infoCenterRef.get()?.let { multiGuestInfoCenter ->
                    val orderSubject = multiGuestInfoCenter.getLinkMicInfo(windowId, false, false)?.orderAndHasShown ?: return@let
                    val observable = orderSubject.asObservable().doOnNext {
                        updateUiState(it)
                    }
                    // The subscription is added to compositeDisposable so it is released together
                    // with the element's other subscriptions.
                    val disposable = ObservableWrapper(observable).addSafeLifecycle().subscribeNow()
                    compositeDisposable.add(disposable)
                }
            }
        }

        // cachedContainer may still be null at this point, in which case this does nothing;
        // getContainerView applies the same background when it first finds the container.
        if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            cachedContainer?.setBackgroundResource(R.drawable.eaf)
        }
    }


    /**
     * A non-null value means the badge must stay hidden. On a change, the current order value is
     * pushed through updateUiState at once instead of waiting for the next emission; an identity
     * that is not type 1 looks up an empty id.
     */
    override var externalHiddenViewWidth: Int? = null
        set(value) {
            val previous = field
            field = value
            if (previous != value) {
                val info = infoCenterRef.get() ?: return
                val identity = window_2.posIdentity
                val identityId = if (identity != null && identity.type == 1) {
                    identity.value ?: ""
                } else {
                    ""
                }
                val linkInfo = info.getLinkMicInfo(identityId, false, false) ?: return
                val initialState = linkInfo.orderAndHasShown?.currentValue() ?: return
                updateUiState(initialState)
            }
        }

    // ===== Fields =====
    var cachedContainer: ViewGroup? = null
    var orderTextView: ScalableTextView2? = null

    // ===== Helpers =====
    fun findOrderTextView(): ScalableTextView2? {
        orderTextView?.let { return it }
        // The view is cached after the first successful find, and a failed find is retried on the
        // next call.
        val tv = findLazyViewById(R.id.mly) as ScalableTextView2? ?: return null
        orderTextView = tv
        return tv
    }

    fun getContainerView(create: Boolean): ViewGroup? {
        cachedContainer?.let { return it }
        // With create false only an already cached container is returned, so hideView never
        // triggers a lookup.
        if (!create) return null
        val container = findLazyViewById(R.id.mlx) as ViewGroup? ?: return null
        cachedContainer = container
        if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
            cachedContainer?.setBackgroundResource(R.drawable.eaf)
        }
        return container
    }

    fun hideView() {
        val container = getContainerView(false)
        if (container != null) {
            LayoutReporter.invalidateWithParent(container)
            return
        }
        // If the container has never been found, the whole element is hidden instead.
        ViewHider.hide(this)
    }

    fun showOrderNumber(order: Int, isLinked: Boolean) {
        setVisibility(0, this)
        val lp = getContainerView(true)?.layoutParams
        // Orders of 10 or more use wrap-content width (-2), and single digits get a fixed 12dp
        // box; for example, order 7 sets 12dp and order 12 switches to wrap content. Params are
        // reapplied only when the width actually changes.
        if (order >= 10) {
            if (lp?.width != -2) {
                lp?.width = -2
                getContainerView(true)?.let { ViewUtils5.applyLayoutParams(lp, it) }
            }
        } else {
            val width12 = DisplayUtils3.dpToPx(12.0f).toInt()
            if (lp?.width != width12) {
                lp?.width = width12
                getContainerView(true)?.let { ViewUtils5.applyLayoutParams(lp, it) }
            }
        }
        getContainerView(true)?.let {
            LayoutReporter.showWithParent(it)
        }
        findOrderTextView()?.text = order.toString()
        if (isLinked) {
            findOrderTextView()?.let { tv ->
                val color = ThemeAttrResolver2.resolveColor(R.attr.c79, context)
                // A theme attribute that does not resolve gives color 0.
                tv.setTextColor(color ?: 0)
            }
        } else {
            findOrderTextView()?.let { tv ->
                val color = ThemeAttrResolver2.resolveColor(R.attr.c76, context)
                tv.setTextColor(color ?: 0)
            }
        }
    }

    fun updateUiState(info: List<Pair<Int, Boolean>>) {
        // Any external hidden width overrides every order update and hides the badge.
        if (externalHiddenViewWidth != null) {
            logError("OrderBizViewElement", "updateUiState hide as externalVisibilityType is false")
            hideView()
            return
        }
        logError("OrderBizViewElement", "updateUiState")
        // An empty update falls back to the live-show data, but only while the "live_show" ability
        // is mutexed; otherwise the badge hides.
        if (info.isEmpty()) {
            val registry = LinkMicAbilityProvider.getRegistry()
            if (registry?.isMutexed("live_show") != true) {
                hideView()
                return
            }
            val maskEvent = dataChannel.cd0(LiveShowMaskOrderEvent::class.java)
            // Without a mask event the badge is left in its current state.
            if (maskEvent == null) {
                return
            }
            if (!maskEvent.enabled) {
                hideView()
                return
            }

            val showData = maskEvent.showData ?: return
            // Find this window's user among the showing, linked and pending users
            val showingList = ListUtils16.orEmpty(showData.showingUser)
            val withLinked = ListUtils17.union(showData.linkedUsers.orEmpty(), showingList)
            val allUsers = ListUtils17.union(showData.pendingUsers.orEmpty(), withLinked)
            // Users are merged as showing, then linked, then pending, and the first one whose
            // linkmicIdStr equals this window's id wins; status 3 selects the linked color.
            val matched = allUsers.firstOrNull { item ->
                val identity = window_2.posIdentity
                val value = if (identity != null && identity.type == 1) identity.value else null
                item.linkmicIdStr == value
            }
            if (matched != null) {
                showOrderNumber(matched.order, matched.status == 3)
            } else {
                hideView()
            }
        } else {
            // A non-empty update is reduced to one pair by ListUtils17.toPair; the first value is
            // shown as the order and the second picks the linked color.
            val pr = ListUtils17.toPair(info)
            showOrderNumber(pr.first.toInt(), pr.second)
        }
    }
}
