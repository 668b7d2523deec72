package app.ui

import Y.ACListenerS144S0100000_26
import Y.AfS179S0100000_26
import android.view.View
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.math.max

class QueueTipController(
    val slots: QueueViewState,
    toastView: FloatingToastView?,
) : StarCommentEvents {
    @JvmField
    var currentTip: LiveTip? = null
    val currentType = TipMessageType.LIVE_TIP_UNKNOWN
    var toastView: FloatingToastView? = toastView
    var actionCallback: ActionCallback28? = null
    var dismissTimer: Disposable8? = null
    val pendingTips = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(158))
    val roomId = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(159))
    val anchorId = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(160))

    init {
        toastView?.setOnCloseClickListener(ACListenerS144S0100000_26(this, 181))
        slots.clickListener = ACListenerS144S0100000_26(this, 182)
    }

    override fun getTipType(): TipMessageType {
        return currentType
    }

    override fun getContentView(): View? {
        return slots.contentView
    }

    override fun getDisplayState(): Int {
        return 2
    }

    override fun getCurrentTip(): LiveTip? {
        return currentTip
    }

    override fun showTip(tip: LiveTip, forcePopup: Boolean): Boolean {
        currentTip?.let {
            if (it.priorityType == PriorityType.PRIORITY_TYPE_P0 && tip.priorityType != PriorityType.PRIORITY_TYPE_P0) {
                return false
            }
        }
        currentTip?.let {
            if (it.priorityType == PriorityType.PRIORITY_TYPE_P1) {
                getPendingTips().add(it)
            }
        }
        if (tip.priorityType == PriorityType.PRIORITY_TYPE_P0) {
            getPendingTips().clear()
        }
        if (isTipVisible()) {
            MessageEventCenter.notifyListeners(currentTip, ActionSource7.NEW_TIP)
        }
        showTipNow(tip, forcePopup)
        MessageEventCenter.listeners[tip.tipType]?.forEach {
            it.onMessageReceived(tip)
        }
        val event = LiveEventFactory.createEvent("livesdk_anchor_floating_toast_show")
        event.putValue((anchorId.value as Number).toLong(), "anchor_id")
        event.setLiveType("screen_share")
        event.putValue((roomId.value as Number).toLong(), "room_id")
        event.send()
        return true
    }

    override fun onReturnApp() {
        dismissCurrent(ActionSource7.RETURN_APP, false)
    }

    override fun removeTipsOf(filter: AnimParam) {
        getPendingTips().filter { matches(filter, it) }.forEach {
            getPendingTips().remove(it)
            MessageEventCenter.notifyListeners(it, ActionSource7.HIDE_TIP)
        }
        if (matches(filter, currentTip)) {
            dismissCurrent(ActionSource7.HIDE_TIP, true)
        }
    }

    override fun onReturnKey() {
        currentTip?.let {
            val priority = it.priorityType
            if (priority != PriorityType.PRIORITY_TYPE_P0 && priority != PriorityType.PRIORITY_TYPE_P1) {
                dismissCurrent(ActionSource7.CHANGE_STATE, false)
            }
        }
        hide()
    }

    override fun init() {
        slots.setup()
    }

    override fun dismiss() {
        toastView = null
        actionCallback = null
        slots.release()
        dismissTimer?.dispose()
    }

    override fun hide() {
        toastView?.let { ViewHider.hide(it) }
        slots.hideWindow()
    }

    override fun showPending(forcePopup: Boolean) {
        if (currentTip?.priorityType == PriorityType.PRIORITY_TYPE_P0 || currentTip?.priorityType == PriorityType.PRIORITY_TYPE_P1) {
            currentTip?.let {
                showTipNow(it, forcePopup)
            }
            return
        }

        getPendingTips().pollLast()?.let {
            showTipNow(it, forcePopup)
        }
    }

    override fun show(
        tipMessageType: TipMessageType,
        text: CharSequence?,
        forcePopup: Boolean,
        data: Any?
    ) {
    }

    override fun hideTip() {
    }

    override fun setTipFlags(visible: Boolean, flag: Boolean) {
        this.slots.tipVisible = visible
        this.slots.tipFlag = flag
    }

    fun dismissCurrent(action: ActionSource7, showPending: Boolean) {
        val wasVisible = isTipVisible()
        hide()
        if (wasVisible) {
            MessageEventCenter.notifyListeners(currentTip, action)
        }
        currentTip = null
        if (showPending) {
            getPendingTips().pollLast()?.let {
                showTipNow(
                    it,
                    CommonExtensions.orFalse(actionCallback?.isPopupMode())
                )
            }
        }
    }

    override fun isTipVisible(): Boolean {
        return !slots.hidden || CommonExtensions.isVisible(toastView)
    }

    override fun onDestroy() {
        slots.dataChannel?.VF2(slots)
    }

    override fun onTipHidden(tipType: TipMessageType) {
    }

    fun showTipNow(tip: LiveTip, showSimplePip: Boolean) {
        currentTip = tip
        if (showSimplePip) {
            toastView?.let {
                TipViewBinder.bind(
                    tip,
                    it.iconView,
                    it.titleView,
                    it.textView,
                    it.buttonView,
                    it.tagView,
                    it,
                    it.clickListener,
                    it.tipListener
                )
            }
            toastView?.let { ViewVisibility4.setVisibility(0, it) }
            slots.hideWindow()
        } else {
            TipViewBinder.bind(
                tip,
                slots.iconView,
                slots.titleView,
                slots.textView,
                slots.buttonView,
                slots.tagView,
                slots.contentView,
                slots.clickListener,
                slots.tipListener
            )
            // MeasureSpec.EXACTLY with a size of 0
            slots.contentView?.measure(1073741824, 0)
            slots.updateSize(slots.windowWidth, max(slots.minHeight, slots.contentView?.measuredHeight ?: 0))
            slots.showWindow()
            toastView?.let { ViewHider.hide(it) }
        }
        val duration = tip.getDuration()
        dismissTimer?.dispose()
        if (duration == -1 || duration <= 0) {
            return
        }
        dismissTimer =
            Observable4.timer(duration * 1000L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread()).subscribe(
                    AfS179S0100000_26(this, 102)
                ) as Disposable8
    }

    fun getPendingTips(): ConcurrentLinkedDeque<LiveTip> {
        return pendingTips.value as ConcurrentLinkedDeque<LiveTip>
    }

    companion object {
        @JvmStatic
        fun matches(filter: AnimParam, tip: LiveTip?): Boolean {
            if (tip == null) {
                return false
            }
            if (filter.tipKey == null) {
                if (tip.tipType == filter.tipType) {
                    return true
                }
            } else if (tip.tipType == filter.tipType && tip.tipKey == filter.tipKey) {
                return true
            }
            return false
        }
    }
}
