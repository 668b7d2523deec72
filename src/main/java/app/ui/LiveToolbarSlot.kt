/*
 * Binds one live-room toolbar button to icon slots. bindItem looks up the holder's child views and
 * clears them. It then creates an icon slot controller for SLOT_LIVE_WATCHER_TOOLBAR with PRIORITY
 * order, loads it, registers it with the lifecycle and subscribes to three data-channel signals.
 * onSlotAttached observes one view model's visibility and, through observeModel, all of its
 * display LiveData, while addSlot keeps candidate slots in pendingQueue and modelsByKey. Clicks go
 * to the current presenter's animation info or, failing that, its scheme. unbindItem removes the
 * observers, clears both collections, destroys the controller and sets two data-channel values,
 * and like most methods it relies on bindItem having set lifecycleOwner and dataChannel.
 */
package app.ui

import Y.ALAdapterS14S0100000_17
import Y.AObserverS133S0300000_17
import Y.AObserverS181S0200000_17
import Y.AObserverS204S0100000_17

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNewMessageVisible
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.ecommerce.datachannel.EcLiveBarrageEnable
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.Queue
import java.util.concurrent.PriorityBlockingQueue

import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Holds the state for a single bound button; the view and context fields stay null until bindItem
 * assigns them.
 */
class LiveToolbarSlot : ButtonActionListener, ButtonKeyProvider, ComponentTypeProvider, IconSlotHost {
    var context: Context? = null
    var lifecycleOwner: LifecycleOwner? = null
    var dataChannel: DataChannel? = null
    var buttonView: ButtonView? = null
    var shown = false
    var container: FrameLayout? = null
    var iconView: ImageView? = null
    var lottieView: AnimatedIconView? = null
    var countText: TitleTextView? = null
    var placeholderView: View? = null
    var badgeIcon: ImageView? = null
    var labelView: TextView? = null
    var currentComponent: SlotPresenter<*, *, *>? = null
    var slotController: IconSlotController? = null
    var slotViewModel: IIconSlot.SlotViewModel? = null
    var slotPriority: SlotConfig? = null
    var jobHolder: MultiIconLoader? = null
    /**
     * Read in each observeModel call, and animationData is observed only when it yields true.
     */
    val enabledFlag = Lazies.create(AwS544S0100000_17(this, 78))
    /**
     * Stays -1 until bindItem stores SystemClock.uptimeMillis(); updateVisibility passes it to
     * SlotMetrics.addLoadInfo on the first show.
     */
    var startTimeMillis = -1L
    /**
     * The capacity of 3 is only an initial size, because PriorityBlockingQueue grows as addSlot
     * adds slots, and its head is whichever slot SlotPriorityComparator ranks first.
     */
    val pendingQueue: Queue<PrioritizedSlot> = PriorityBlockingQueue<PrioritizedSlot>(3, SlotPriorityComparator.INSTANCE)
    /**
     * Maps each queued slot to its view model so unbindItem can remove the observers addSlot
     * registered; adding an equal key a second time replaces the model.
     */
    val modelsByKey: MutableMap<PrioritizedSlot, IIconSlot.SlotViewModel> = LinkedHashMap()

    // Size, offset and alpha of up to three stacked icons
    val iconSizes: List<IconLayoutSpec> = ListUtils.listOf(arrayOf(
        IconLayoutSpec(ResourceUtils.dpToPx(30.0f).toInt(), ResourceUtils.dpToPx(30.0f).toInt(), 0, 255),
        IconLayoutSpec(ResourceUtils.dpToPx(28.0f).toInt(), ResourceUtils.dpToPx(28.0f).toInt(), ResourceUtils.dpToPx(6.0f).toInt(), 204),
        IconLayoutSpec(ResourceUtils.dpToPx(26.0f).toInt(), ResourceUtils.dpToPx(26.0f).toInt(), ResourceUtils.dpToPx(12.0f).toInt(), 102)))
    val pendingObserver = ALAdapterS14S0100000_17(this, 30)

    /**
     * 8 is View.GONE, so hidden views take no layout space; each view is skipped while still null,
     * as it is before bindItem looks it up.
     */
    fun hideViews() {
        val view = this.placeholderView
        if (view != null) {
            ViewUtils.setViewVisibility(8, view)
        }
        val imageView = this.badgeIcon
        if (imageView != null) {
            ViewUtils.setImageVisibility(8, imageView)
        }
        val textView = this.labelView
        if (textView != null) {
            ViewUtils.setTextVisibility(textView, 8)
        }
    }

    /**
     * Null until bindItem sets buttonView.
     */
    override fun getAnchorView(): View? {
        val buttonView = this.buttonView
        return if (buttonView != null) buttonView.getAnchor() else null
    }

    override fun onHide() {
        val slotPresenter = this.currentComponent
        if (slotPresenter != null) {
            slotPresenter.onHide()
        }
    }

    override fun onShow() {
        val slotPresenter = this.currentComponent
        if (slotPresenter != null) {
            slotPresenter.onShow()
        }
    }

    override fun getSlotName(): String? {
        val slotPresenter = this.currentComponent
        if (slotPresenter != null) {
            return slotPresenter.getSlotName()
        }
        return null
    }

    override fun onDismiss() {
        onHide()
    }

    /**
     * Null both when no presenter is current and when the current one does not implement
     * ComponentTypeProvider.
     */
    override fun getComponentType(): Int? {
        val provider = this.currentComponent as? ComponentTypeProvider
        return if (provider != null) provider.getComponentType() else null
    }

    /**
     * Only stored here; addSlot reads it to choose a visibility observer, and a null value leads
     * it to register none.
     */
    override fun setPriority(priority: SlotConfig?) {
        this.slotPriority = priority
    }

    /**
     * Does nothing without a current IIconSlot presenter; for an IIconSlot, trackClick runs even
     * when neither animation info nor a usable scheme exists.
     */
    override fun onClick(view: View) {
        val slotPresenter = this.currentComponent
        val model: Any? = if (slotPresenter != null) slotPresenter.getSlot() else null
        if (model is IIconSlot) {
            val animInfo = model.getSlotAnimInfo()
            if (animInfo != null) {
                val buttonView = this.buttonView
                animInfo.handleClick(if (buttonView != null) buttonView.getClickView() else null, "during_live")
            } else {
                // Without animation info, a non-empty scheme is opened through the action handler
                val scheme = model.getScheme()
                // TextUtils.isEmpty is true for null as well as an empty scheme, so both skip the
                // action handler.
                if (!TextUtils.isEmpty(scheme)) {
                    val service = ServiceLocator.getService(IActionHandlerService::class.java)
                    val context = this.context
                    // The scheme is parsed through UriProtector and handed over as a string;
                    // context is null if bindItem has not run.
                    service.handleWithoutHost(context, UriProtector.parse(scheme).toString())
                }
            }
            SlotTracker.trackClick(this.currentComponent)
        }
    }

    /**
     * Views are looked up first so that hideViews and the resets below act on this holder,
     * clearing any images, texts and running animation before the controller loads new content.
     */
    override fun bindItem(config: ToolbarConfig, holder: ButtonViewHolder) {
        this.context = config.context
        this.lifecycleOwner = config.lifecycleOwner
        this.dataChannel = config.dataChannel
        this.buttonView = holder
        // Marks when loading began for the first-show metrics in updateVisibility.
        this.startTimeMillis = SystemClock.uptimeMillis()
        this.container = holder.findViewById<FrameLayout>(R.id.xhd)
        this.iconView = holder.findViewById<ImageView>(R.id.xhc)
        this.lottieView = holder.findViewById<AnimatedIconView>(R.id.xh2)
        this.countText = holder.findViewById<TitleTextView>(R.id.xhk)
        this.placeholderView = holder.findViewById<View>(R.id.xh8)
        this.badgeIcon = holder.findViewById<ImageView>(R.id.xgz)
        this.labelView = holder.findViewById<TextView>(R.id.xh1)
        hideViews()
        var imageView = this.badgeIcon
        if (imageView != null) {
            imageView.setImageDrawable(null)
        }
        var titleTextView = this.labelView
        if (titleTextView != null) {
            titleTextView.text = null
        }
        var imageView2 = this.iconView
        if (imageView2 != null) {
            imageView2.setImageDrawable(null)
        }
        var titleTextView2 = this.countText
        if (titleTextView2 != null) {
            titleTextView2.text = null
        }
        var lottieAnimationView = this.lottieView
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation()
        }
        // When no context resolves, no new controller is made and the block below works on
        // whatever slotController already holds.
        val slotContext = TitleBarUtils.resolveContext(this.context, false)
        if (slotContext != null) {
            val createIconSlotController = ServiceLocator.getService(ISlotService::class.java).createIconSlotController(slotContext, this, SlotType.SLOT_LIVE_WATCHER_TOOLBAR, SlotConfig.PRIORITY, null)
            this.slotController = createIconSlotController
        }
        val iconSlotController2 = this.slotController
        if (iconSlotController2 != null) {
            iconSlotController2.setDataChannel(this.dataChannel)
            iconSlotController2.load(SlotType.SLOT_LIVE_WATCHER_TOOLBAR)
            // Needs a non-null lifecycleOwner, because the !! throws otherwise; unbindItem removes
            // this observer again.
            this.lifecycleOwner!!.lifecycle.addObserver(iconSlotController2)
        }
        // All three handlers are registered against lifecycleOwner; the value channel uses
        // observe, while the two event channels use observeEvent.
        this.dataChannel!!.observe(this.lifecycleOwner, PublicScreenNewMessageVisible::class.java, AwS579S0100000_17(this, 72))
        this.dataChannel!!.observeEvent(this.lifecycleOwner, StartClearScreenEvent::class.java, AwS579S0100000_17(this, 73))
        this.dataChannel!!.observeEvent(this.lifecycleOwner, KeyboardStatusChannel::class.java, AwS579S0100000_17(this, 74))
    }

    /**
     * Undoes bindItem and the slot registrations in order: observers first, then queued slots,
     * then the loader job and the controller; dataChannel must still be set because of the !!
     * calls.
     */
    override fun unbindItem(config: ToolbarConfig, holder: ButtonView) {
        val model = this.slotViewModel
        if (model != null) {
            model.removeObservers(this.lifecycleOwner)
        }
        // Leaves EcLiveBarrageEnable set to true once this button is unbound.
        this.dataChannel!!.put(EcLiveBarrageEnable::class.java, true)
        this.pendingQueue.clear()
        val it = this.modelsByKey.values.iterator()
        while (it.hasNext()) {
            it.next().removeObservers(this.lifecycleOwner)
        }
        // Cleared after its observers are removed, with the queue emptied just before, so neither
        // collection keeps slots from this binding.
        this.modelsByKey.clear()
        val multiIconLoader = this.jobHolder
        if (multiIconLoader != null) {
            val job = multiIconLoader.job
            if (job != null) {
                job.LIZ(null)
            }
        }
        val iconSlotController = this.slotController
        if (iconSlotController != null) {
            // The controller is destroyed before it is detached from the lifecycle.
            iconSlotController.onDestroy()
            this.lifecycleOwner!!.lifecycle.removeObserver(iconSlotController)
        }
        // Resets HighPriorityTooltipVisibilityChannel to false on unbind.
        this.dataChannel!!.put(HighPriorityTooltipVisibilityChannel::class.java, false)
    }

    /**
     * When visible, it shows the ICON_SLOT highlight for the slot's name and tracks a show only
     * once; when hidden, it hides the highlight and leaves shown as is. Example: calls with true,
     * false, true track once, and that first call adds load info only when the controller has a
     * data container.
     */
    fun updateVisibility(slotPresenter: SlotPresenter<*, *, *>, visible: Boolean) {
        if (visible) {
            HighlightType.ICON_SLOT.show(this.dataChannel, slotPresenter.getSlotName())
            val map = HashMap<String, Any?>()
            // Only the first show is tracked
            if (!this.shown) {
                val iconSlotController = this.slotController
                if (iconSlotController != null) {
                    val dataContainer = iconSlotController.getDataContainer()
                    if (dataContainer != null) {
                        SlotMetrics.addLoadInfo(this.startTimeMillis, map, dataContainer)
                    }
                }
                SlotTracker.trackShow(slotPresenter, map)
            }
            // Set on every visible call and never cleared in this class, so no later show is
            // tracked.
            this.shown = true
            return
        }
        HighlightType.ICON_SLOT.hide(this.dataChannel)
    }

    /**
     * Becomes the current presenter before any observer attaches, so onClick and the delegating
     * methods target it; each LiveData here is bound to lifecycleOwner, which must be non-null.
     */
    fun observeModel(slotPresenter: SlotPresenter<*, *, *>, slotViewModel: IIconSlot.SlotViewModel) {
        this.currentComponent = slotPresenter
        slotViewModel.iconData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 15))
        slotViewModel.iconSizeData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 16))
        slotViewModel.textData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 17))
        slotViewModel.badgeData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 18))
        slotViewModel.labelData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 19))
        slotViewModel.actionData.observe(this.lifecycleOwner!!, AObserverS133S0300000_17(slotViewModel, slotPresenter, this, 8))
        if (this.enabledFlag.getValue() as Boolean) {
            slotViewModel.animationData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 20))
        }
        slotViewModel.placeholderData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 21))
        slotViewModel.alphaData.observe(this.lifecycleOwner!!, AObserverS181S0200000_17(slotViewModel, this, 22))
        slotViewModel.tooltipData.observe(this.lifecycleOwner!!, AObserverS204S0100000_17(this, 8))
        slotViewModel.tooltipDismissData.observe(this.lifecycleOwner!!, AObserverS204S0100000_17(this, 9))
        slotViewModel.highlightData.observe(this.lifecycleOwner!!, AObserverS204S0100000_17(this, 10))
        slotViewModel.highlightDismissData.observe(this.lifecycleOwner!!, AObserverS204S0100000_17(this, 11))
        // Seeds channelFlagData with the current SlotStateChannel value, or false when that is
        // absent, before observing it; LiveData gives a newly active observer the current value,
        // so the handler starts from this seed.
        slotViewModel.channelFlagData.setValue(this.dataChannel!!.get(SlotStateChannel::class.java) ?: false)
        slotViewModel.channelFlagData.observe(this.lifecycleOwner!!, AObserverS204S0100000_17(this, 12))
    }

    /**
     * Stores the model even when it is null, replacing any earlier one; a null model stops here,
     * so unbindItem then has nothing to unobserve.
     */
    override fun onSlotAttached(slotPresenter: SlotPresenter<*, *, *>?, slotViewModel: IIconSlot.SlotViewModel?) {
        this.slotViewModel = slotViewModel
        if (slotViewModel == null) {
            return
        }
        // postValue sets activeData later on the main thread, not at once.
        slotViewModel.activeData.postValue(true)
        slotViewModel.visibleData.observe(this.lifecycleOwner!!, AObserverS133S0300000_17(slotViewModel, slotPresenter, this, 4))
        // With a null presenter only visibleData is observed, and currentComponent keeps its
        // previous value.
        if (slotPresenter != null) {
            observeModel(slotPresenter, slotViewModel)
        }
    }

    /**
     * Ignores the call if either argument is null; otherwise the slot is queued by priority and
     * mapped to its model.
     */
    override fun addSlot(slotPresenter: PrioritizedSlot?, slotViewModel: IIconSlot.SlotViewModel?) {
        if (slotPresenter == null) {
            return
        }
        if (slotViewModel == null) {
            return
        }
        // An equal slot added twice sits twice in the queue but only once in the map.
        this.pendingQueue.add(slotPresenter)
        this.modelsByKey.put(slotPresenter, slotViewModel)
        // The observer used depends on the configured slot order
        when (this.slotPriority) {
            // Each branch builds the observer with a different number; when slotPriority is null
            // or any other value, the slot is still queued and mapped but its visibility is not
            // observed.
            SlotConfig.FIRST -> slotViewModel.visibleData.observe(this.lifecycleOwner!!, AObserverS133S0300000_17(slotPresenter, this, slotViewModel, 5))
            SlotConfig.LAST -> slotViewModel.visibleData.observe(this.lifecycleOwner!!, AObserverS133S0300000_17(slotPresenter, this, slotViewModel, 6))
            SlotConfig.PRIORITY -> slotViewModel.visibleData.observe(this.lifecycleOwner!!, AObserverS133S0300000_17(slotPresenter, this, slotViewModel, 7))
            else -> {}
        }
    }

    /**
     * Never claims the view.
     */
    override fun intercept(view: View): Boolean {
        return false
    }

    override fun isDismissible(): Boolean {
        return true
    }

    /**
     * A fixed delay of 500 milliseconds, whatever the slot state.
     */
    override fun getDelayMillis(): Long {
        return 500L
    }
}
