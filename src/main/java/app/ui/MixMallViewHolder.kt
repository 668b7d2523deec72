/*
 * Base holder that tracks how much of its item is shown and reports exposure, keeps a sticky flag,
 * and can overlay a second holder for the item's sibling on top of an anchor view.
 * registerListeners builds show-percent states in stateRegistry from the item's itemState and
 * hooks a scroll listener into the enclosing sticky RecyclerViews. unregisterListeners undoes this
 * and resets the registry. The pause and resume hooks map onto these two calls, and every
 * registration ends by posting an attach runnable through the main-looper handler.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.runnable.AnimateInsertRunnable
import app.runnable.PostAttachRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.AwS625S0100000_29

/**
 * Base ViewHolder for Mix Mall items
 * Handles exposure tracking, sticky state and nested item binding
 */
abstract class MixMallViewHolder<T : MixMallItem>(view: View, val statsReporter: MixMallContext) :
    RecyclerView.ViewHolder(view) {

    var item: T? = null
    /**
     * Non-null only between registerListeners and unregisterListeners. registerListeners treats it
     * as the already-registered flag, and refreshAttached re-registers only while it is set.
     */
    var scrollListener: AwS591S0100000_29? = null

    @JvmField
    var sticky = false

    /**
     * nestedHolder, layoutListener and anchorView are set together when bindNestedItem attaches an
     * overlay. The next call reads them to remove the previous overlay.
     */
    var nestedHolder: MixMallViewHolder<*>? = null
    var layoutListener: GuestWindowLayoutListener? = null
    var anchorView: View? = null

    val appContext: Context = view.context
    var enabled = true

    val stateRegistry = StateRegistry3()
    val flagHolder = FlagHolder99()
    val stickyRecyclerLazy = LazyFactory2.create(AwS556S0100000_29(this, 378))
    val ancestorStickyRecyclerLazy = LazyFactory2.create(AwS556S0100000_29(this, 377))
    val handler = BPEAHandler(Looper.getMainLooper())
    val visibilityListener = AwS625S0100000_29(this, 40)
    val attachListener = AwS625S0100000_29(this, 39)
    val itemViewLazy = LazyFactory2.create(AwS556S0100000_29(view, 376))

    open fun getLayoutType(): Int {
        return 0
    }

    open fun canStick(): Boolean {
        return false
    }

    open fun resumeVisibleTracking() {
        registerListeners()
    }

    fun setSticky(sticky: Boolean) {
        // An unchanged value returns here, so onStickyChanged and the event fire only on a real
        // transition.
        if (sticky == flagHolder.flag) return

        flagHolder.flag = sticky
        onStickyChanged(sticky)

        val reporter = statsReporter
        // The start time is recorded only while it is still -1, so later transitions keep the
        // first timestamp. The event carries 1 for sticky and 0 otherwise.
        if (sticky && ModuleHost.stickyStartTime == -1L) {
            ModuleHost.stickyStartTime = System.currentTimeMillis()
        }
        reporter.eventCenter().logEvent(
            "mix_mall_page_sticky",
            if (sticky) 1 else 0,
            EventSource.NATIVE,
            EventArgs.defaultArgs()
        )
    }

    open fun onStickyChanged(sticky: Boolean) {
    }

    fun animateInsert(item: T) {
        val enableInsertAnimation = ConfigHolder126.getCurrent().enableInsertAnimation
        // Proceeds only when the config value is exactly 1 and the item is not prerendered; null,
        // 0 or 2 all return here. The item also needs an event with hasAnimation, and itemView
        // must be a ViewGroup with exactly one child. That child is made fully transparent before
        // AnimateInsertRunnable is posted to it.
        if (enableInsertAnimation == null || enableInsertAnimation != 1 || item.isPrerender) {
            return
        }
        val itemEvent = item.itemEvent
        if (itemEvent != null && itemEvent.hasAnimation) {
            val v = itemView
            if (v is ViewGroup && v.getChildCount() == 1) {
                val childAt = v.getChildAt(0)
                if (childAt != null) {
                    ViewUtils.viewAlpha(childAt, 0f)
                    HandlerHook.viewPost(
                        childAt,
                        AnimateInsertRunnable(childAt, this, 62)
                    )
                }
            }
        }
    }

    open fun unbindNested() {
    }

    open fun onNestedDetaching() {
    }

    open fun onNestedAttached() {
    }

    fun bindNestedItem(item: T) {
        // The overlay is positioned with FrameLayout margins, so only a FrameLayout itemView is
        // handled. Any earlier overlay is unbound, removed and its anchor listener detached first.
        if (itemView as? FrameLayout == null) return
        val layout = itemView as FrameLayout
        if (nestedHolder != null) {
            val old = nestedHolder
            old!!.unbindNested()
            ViewUtils.removeFromParent(old.itemView, layout)
            anchorView?.removeOnLayoutChangeListener(layoutListener)
        }
        // Without a sibling item the method ends after that teardown, and onNestedDetaching is
        // called only when a sibling exists.
        val siblingItem = item.siblingItem ?: return
        onNestedDetaching()
        val anchorName = item.sourceUrl
        var anchor: View? = null
        // A null sourceUrl anchors to the layout's first child. Otherwise the name is resolved
        // through ViewFinder10, and other holders return with no overlay.
        if (anchorName == null) {
            anchor = layout.getChildAt(0)
        } else if (this is ViewFinder10) {
            anchor = (this as ViewFinder10).findViewByName(anchorName)
        } else {
            return
        }
        if (anchor != null) {
            anchorView = anchor
            var left: Int
            var top: Int
            val rect = Rect()
            // The anchor's own bounds are shifted into the layout's coordinates. An anchor 16 px
            // right and 40 px down inside the layout yields margins 16 and 40.
            anchor.getDrawingRect(rect)
            layout.offsetDescendantRectToMyCoords(anchor, rect)
            left = rect.left
            top = rect.top
            val adapter = bindingAdapter
            if (adapter is ECHybridAdapter) {
                val outer = adapter as ECHybridAdapter
                val typeIndex: Int = outer.typeRegistry
                    .indexOf(siblingItem.javaClass as Class<*>)
                val viewType: Int
                // The view type is the registry index of the sibling's class plus its mapper's
                // result, so index 3 and result 2 give 5. An unregistered class gives -1.
                viewType = if (typeIndex == -1) -1 else (outer.typeRegistry
                    .getAt(typeIndex) as ToIntMapper).mapToInt(siblingItem) + typeIndex
                val rawHolder = outer.onCreateViewHolder(layout, viewType)
                if (rawHolder is MixMallViewHolder<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val nested = rawHolder as MixMallViewHolder<MixMallItem>
                    nested.item = siblingItem
                    nested.bindItem(siblingItem)
                    val nestedView = nested.itemView
                    // The overlay copies the anchor's current size, so an anchor not yet laid out
                    // gives a 0×0 overlay. The listener added to the anchor below receives its
                    // later layout changes.
                    val clp = FrameLayout.LayoutParams(anchor.width, anchor.height)
                    clp.marginStart = left
                    clp.topMargin = top
                    ViewUtils.applyLayoutParams(nestedView, clp)
                    layout.addView(nested.itemView)
                    nestedHolder = nested
                    layoutListener = GuestWindowLayoutListener(anchor, nested, 0)
                    anchor.addOnLayoutChangeListener(layoutListener)
                    onNestedAttached()
                }
            }
        }
    }

    open fun dispatchBind(item: T?, metrics: CardLoadMetrics) {
        for (listener in statsReporter.listeners()) {
            isDisabled()
            listener.onDispatchBind(item, metrics)
        }
    }

    fun refreshAttached(item: T?) {
        for (listener in statsReporter.listeners()) {
            listener.onRefresh(item)
        }

        // Only a registered holder is refreshed. Unregistering first nulls scrollListener and
        // clears the states, so registerListeners rebuilds them from the current item instead of
        // returning early.
        scrollListener?.let {
            unregisterListeners()
            registerListeners()
        }
    }



    open fun onVisibilityChanged(visible: Boolean) {
        // The service is resolved on every call. The safe cast means a missing service only skips
        // the log, which shows position, item id and visibility.
        val serviceManager: IECommerceHostService? = if ((EcomSaasSwitchGate.isEnabled())) {
            IBDAServiceManager.INSTANCE.init()
            val startTs = SystemClock.elapsedRealtime()
            val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val success = service != null
            EcomSaasReporter.report(
                startTs,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                success
            )
            service
        } else {
            IBDAServiceManager.INSTANCE.init()
            IBDAServiceManager.serviceLoader.getService(IApplicationDependencyService::class.java)
        }
        if ((serviceManager as? IApplicationDependencyService)?.isDebug == true) {
            PerfLogger.logPerf(
                "santa",
                "item " + bindingAdapterPosition + " -" + item?.itemId + " onVisibilityChanged - " + visible
            )
        }
    }

    open fun pauseTrackingAll() {
        unregisterListeners()
    }

    open fun pauseTracking() {
        unregisterListeners()
    }

    open fun resumeTracking() {
        registerListeners()
    }

    fun reportExposure(position: Int, tracked: Boolean) {
        // tracked true reports "show" and false reports "show_over". The event is sent for the
        // item and again for its sibling at the same position. Without a TrackEventReporter
        // service, nothing is sent.
        val event = if (tracked) "show" else "show_over"

        val reporter = statsReporter.serviceManager().getService(
            TrackEventReporter::class.java
        )
        reporter?.reportItem(event, item, position, null, null)
        val reportHere = statsReporter
            .serviceManager()
            .getService(TrackEventReporter::class.java)
        reportHere?.reportItem(event, item?.siblingItem, position, null, null)
    }

    fun registerListeners() {
        // When already registered, only the attach runnable is posted again, so repeated calls
        // never stack listeners.
        if (scrollListener != null) {
            postAttach(this, 0)
            return
        }
        scrollListener = AwS591S0100000_29(this, 128)
        val registry = stateRegistry.defaultState.listeners
        val toggleListener = ToggleStateListener(this)
        MapUtils7.register(2, toggleListener)
        registry.add(toggleListener)
        // Ranges come from the item's itemState. Argument 1 gives the state notifying
        // visibilityListener, and argument 2 the state notifying attachListener. With no item or
        // itemState, only the default state is used.
        item?.itemState?.let { itemState ->
            val showPercents = ShowPercentResolver.getShowPercents(itemState, 1)
            val state = stateRegistry.getOrCreateState(
                showPercents.first, showPercents.second
            )
            state.listeners.add(visibilityListener)
        }
        item?.itemState?.let { itemState ->
            val showAttached = ShowPercentResolver.getShowPercents(itemState, 2)
            val attachedState = stateRegistry.getOrCreateState(
                showAttached.first, showAttached.second
            )
            attachedState.listeners.add(attachListener)
        }
        scrollListener?.let {
            val stickyView = stickyRecyclerLazy.getValue() as StickyRecyclerView?
            stickyView?.scrollListeners?.add(it)
            (ancestorStickyRecyclerLazy.getValue() as StickyRecyclerView?)?.scrollListeners?.add(it)
        }

        postAttach(this, 0)
    }

    fun unregisterListeners() {
        stateRegistry.defaultState.setActive(false)

        for (state in stateRegistry.states) {
            state.setActive(false)
        }
        item?.cardItem = false

        // The listener is removed from both recyclers before scrollListener is nulled below, since
        // that reference is the only handle to it.
        scrollListener?.let { listener ->
            (stickyRecyclerLazy.getValue() as StickyRecyclerView?)
                ?.scrollListeners?.remove(listener)
            (ancestorStickyRecyclerLazy.getValue() as StickyRecyclerView?)
                ?.scrollListeners?.remove(listener)
        }
        // 重置为仅包含默认状态
        val registry = stateRegistry
        // Leaves only the default state, with no listeners, not visible and a 0–0 range, which is
        // what registerListeners starts from.
        registry.states.clear()
        registry.states.add(registry.defaultState)
        registry.defaultState.listeners.clear()
        val defaultState = registry.defaultState
        defaultState.visible = false
        defaultState.showPercentStart = 0
        defaultState.showPercentEnd = 0
        scrollListener = null
    }

    open fun isDisabled(): Boolean {
        return !enabled
    }

    abstract fun bindItem(item: T?)

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append(this.javaClass.simpleName)
                .append('_').append(null as String?).append('_').append(super.toString())
        )
    }

    companion object {
        /**
         * holder.sticky is read when posting, so a later change never reaches an already queued
         * runnable.
         */
        @JvmStatic
        fun postAttach(holder: MixMallViewHolder<*>, delay: Int) {
            val sticky = holder.sticky
            ViewUtils.post(
                holder.handler,
                PostAttachRunnable(
                    holder,
                    delay,
                    sticky,
                    9
                )
            )
        }
    }
}
