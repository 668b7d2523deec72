/*
 * Drives one tip at a time across two surfaces: the pip view for normal display and the close
 * holder for forced popups. show() and showPending() pick one surface and hide the other.
 * currentTipType, currentText, currentData and displayState record the last shown tip so
 * showPending() can redisplay it, and hideAndNotify() resets them to the unknown type and state 2.
 * Each shown tip restarts a main-thread dismiss timer whose delay comes from its type. The
 * optional callback is told when a visible tip is replaced or hidden, along with the reason.
 */
package app.ui

import Y.ACListenerS144S0100000_26
import Y.AfS179S0100000_26
import android.view.View
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS655S0100000_26

class DefaultTipController(
    val pipView: ClickListenerHolder3,
    closeHolder: CloseClickHolder,
    onTipChanged: AwS655S0100000_26,
) : StarCommentEvents {

    /**
     * Holds the pending auto-dismiss subscription; scheduleAutoDismiss disposes it before creating
     * another, so at most one timer runs.
     */
    var dismissTimer: Disposable8? = null
    /**
     * Nullable so dismiss() can drop it; every use goes through a safe call and is skipped
     * afterwards.
     */
    var closeClickHolder: CloseClickHolder? = closeHolder
    var currentText: CharSequence? = null
    var currentData: Any? = null
    /**
     * Set to the shown type's priority; showPending only redisplays while it is 0 or 1, and 2
     * means nothing is pending, as set initially and by hideAndNotify.
     */
    @JvmField
    var displayState = 2
    var currentTipType: TipMessageType = TipMessageType.LIVE_TIP_UNKNOWN
    /**
     * Receives the type, reason and data when a visible tip is replaced or hidden; may be null.
     */
    val callback: ThreeArgCallback<TipMessageType, ActionSource7, Any?, Unit>? =
        onTipChanged

    /**
     * Wires the close holder and the pip view's click listener to this controller at construction.
     */
    init {
        closeHolder.setOnCloseClickListener(ACListenerS144S0100000_26(this, 179))
        pipView.clickListener = ACListenerS144S0100000_26(this, 180)
    }

    override fun getTipType(): TipMessageType {
        return currentTipType
    }

    override fun getContentView(): View? {
        return pipView.contentView
    }

    override fun getDisplayState(): Int {
        return displayState
    }

    override fun getCurrentTip(): LiveTip? {
        return null
    }

    override fun showTip(tip: LiveTip, forcePopup: Boolean): Boolean {
        return false
    }

    override fun show(
        tipMessageType: TipMessageType,
        text: CharSequence?,
        forcePopup: Boolean,
        data: Any?
    ) {
        val oldType = currentTipType
        currentTipType = tipMessageType
        // Reports the old tip as replaced, with the new data, only when both types are known, a
        // tip is on screen, and the change is not a non-repeatable repeat of the same type; e.g. a
        // visible type A followed by type B fires NEW_TIP for A.
        if (!(tipMessageType == oldType && !TipTypeComparator.isRepeatable(
                tipMessageType,
                oldType
            )) && this.currentTipType != TipMessageType.LIVE_TIP_UNKNOWN && oldType != TipMessageType.LIVE_TIP_UNKNOWN && isTipVisible()
        ) {
            callback?.invoke(oldType, ActionSource7.NEW_TIP, data)
        }
        currentText = text
        // Stored state follows the type's priority, so a priority-2 or priority-3 tip makes later
        // showPending calls do nothing.
        displayState = tipMessageType.getPriority()
        currentData = data
        scheduleAutoDismiss(tipMessageType)
        // A forced popup binds the tip to the close holder and hides the pip window; otherwise the
        // pip view shows it and the holder is hidden.
        if (forcePopup) {
            closeClickHolder?.bindTip(currentTipType, text, data)
            closeClickHolder?.let { ViewVisibility4.setVisibility(0, it) }
            pipView.hideWindow()
        } else {
            pipView.showTip(currentTipType, text, data)
            closeClickHolder?.let { ViewHider.hide(it) }
        }
    }

    override fun hide() {
        closeClickHolder?.let { ViewHider.hide(it) }
        pipView.hideWindow()
    }

    override fun showPending(forcePopup: Boolean) {
        // Only states 0 and 1 fall through; any other state, including 2 after hideAndNotify,
        // leaves nothing shown.
        when (displayState) {
            1 -> {
            }

            0 -> {
            }

            else -> {
                return
            }
        }
        // Nothing is redisplayed if no text was ever stored.
        val msg = currentText ?: return
        // Restarts the timer only for types with a forced dismiss delay; other types keep whatever
        // timer is already running.
        if (currentTipType.getForceAutoDismiss() > 0L) {
            scheduleAutoDismiss(currentTipType)
        }
        if (forcePopup) {
            closeClickHolder?.bindTip(currentTipType, msg, currentData)
            closeClickHolder?.let { ViewVisibility4.setVisibility(0, it) }
            pipView.hideWindow()
        } else {
            pipView.showTip(currentTipType, msg, currentData)
            closeClickHolder?.let { ViewHider.hide(it) }
        }
    }

    override fun removeTipsOf(filter: AnimParam) {
    }

    override fun hideTip() {
        hideAndNotify(this, ActionSource7.HIDE_TIP)
    }

    override fun onReturnKey() {
        // Tips in states 0 and 1 are hidden but kept for showPending; others are cleared with
        // CHANGE_STATE first.
        if (!(displayState == 0 || displayState == 1)) {
            hideAndNotify(this, ActionSource7.CHANGE_STATE)
        }
        hide()
    }

    override fun onReturnApp() {
        hideAndNotify(this, ActionSource7.RETURN_APP)
    }

    override fun setTipFlags(visible: Boolean, flag: Boolean) {
        pipView.tipVisible = visible
        pipView.tipFlag = flag
    }

    override fun isTipVisible(): Boolean {
        // True if either surface is showing.
        return !pipView.hidden || CommonExtensions.isVisible(closeClickHolder)
    }

    override fun onDestroy() {
        val channel = pipView.dataChannel
        channel?.VF2(pipView)
    }

    /**
     * Drops the holder before releasing the pip view and cancelling the timer, so no later call
     * reaches the holder.
     */
    override fun dismiss() {
        closeClickHolder = null
        pipView.release()
        dismissTimer?.dispose()
    }

    override fun init() {
        pipView.setup()
    }

    override fun onTipHidden(tipType: TipMessageType) {
        callback?.invoke(tipType, ActionSource7.HIDE_TIP, currentData)
    }

    /**
     * Delay is the type's forced value when positive, else 10000 ms for priority 2 and 5000 ms for
     * priority 3; e.g. forced 0 with priority 3 gives 5000. Any other priority returns after the
     * old timer is cancelled, leaving none.
     */
    fun scheduleAutoDismiss(type: TipMessageType) {
        dismissTimer?.dispose()
        val autoDismissDelay = if (type.getForceAutoDismiss() > 0L) {
            type.getForceAutoDismiss()
        } else if (type.getPriority() == 2) {
            10000L
        } else if (type.getPriority() != 3) {
            return
        } else {
            5000L
        }
        if (autoDismissDelay <= 0L) {
            return
        }
        // One-shot timer whose tick is delivered on the main thread.
        dismissTimer = Observable4.timer(autoDismissDelay, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread()).subscribe(
                AfS179S0100000_26(this, 100)
            ) as Disposable8
    }

    companion object {
        @JvmStatic
        fun hideAndNotify(controller: DefaultTipController, action: ActionSource7) {
            // Visibility and type are captured before the reset and hide(), which would otherwise
            // make wasVisible false and the type unknown, so the callback still gets the previous
            // tip with the stored data.
            val wasVisible = controller.isTipVisible()
            val previousType = controller.currentTipType
            controller.currentTipType = TipMessageType.LIVE_TIP_UNKNOWN
            controller.displayState = 2
            controller.hide()
            if (wasVisible && previousType != TipMessageType.LIVE_TIP_UNKNOWN) {
                controller.callback?.invoke(previousType, action, controller.currentData)
            }
        }
    }
}
