/*
 * Drives a record item in a panel by binding a red dot and title to the item's views and
 * reflecting LiveRecordManager's recording state. While recording, both views are shown and an
 * endless animator pulses a white colour filter over the icon; otherwise both views are hidden. On
 * each bind the presenter adds itself to LiveRecordManager.timeListeners unless already there, and
 * it removes itself and cancels the animator on panel close or destroy. A click marks the red dot
 * read, logs the click, then either acts on the running record or opens the record panel.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.markRedDotRead
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class LiveRecordRedDotPresenter(val owner: LifecycleOwner?) : WidgetListener, RecordTimeListener, ClickableWidget {
    /**
     * These view fields stay null after bind, because bind passes no item view to bindData.
     */
    var boundItemView: ItemView? = null
    var dotView: View? = null
    var titleView: TitleTextView? = null
    var iconView: LiveIconView? = null
    var channel: DataChannel? = null

    /**
     * Created on first use in bindData, onPanelClose or onDestroy; NONE mode adds no locking, so
     * access must stay on one thread.
     */
    val animator: ValueAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ValueAnimator.ofInt(0, 255).apply {
            addUpdateListener {
                // The value runs 0 to 255 and back and becomes the alpha of a white SRC_ATOP
                // filter.
                val alpha = it.animatedValue as Int
                // The safe cast gives null when iconView is not a StatefulDrawable.
                ThemeUtils.setColorFilter(iconView as? StatefulDrawable, Color.argb(alpha, 255, 255, 255), PorterDuff.Mode.SRC_ATOP)
            }
            // getDuration gives 500 ms per direction, so one fade in and out takes 1000 ms.
            duration = this@LiveRecordRedDotPresenter.getDuration()
            // The animation never ends by itself; only cancel in onPanelClose, onDestroy or
            // bindData stops it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateInterpolator()
        }
    }

    override fun onStart() {
    }

    override fun onPanelOpen(itemView: ItemView, channel: DataChannel) {
        itemView.findViewById<View>(R.id.xhj)
        bindData(channel, itemView)
    }

    override fun onPanelClose(itemView: ItemView, channel: DataChannel) {
        animator.cancel()
        LiveRecordManager.timeListeners.remove(this)
    }

    override fun onResume() {
        ViewUtils.postToHandler(MainHandlerProvider.get()) {
        }
    }

    override fun onPause() {
        ViewUtils.postToHandler(MainHandlerProvider.get()) {
        }
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        animator.cancel()
        LiveRecordManager.timeListeners.remove(this)
    }

    override fun setEnabledState(state: Boolean) {
    }

    override fun onClick(view: View) {
        markRedDotRead(RedDotType.LIVE_BROADCAST_RECORD_LIVE)
        RecordEventLogger.reportRecordIconClick(channel,"click")

        // While recording, a manual startRecord call runs if the settings flag allows it, else a
        // toast shows; when idle, the record panel opens instead.
        if (LiveRecordManager.isRecording) {
            if (LiveHostSettingsUIConfig.enable()) {
                LiveRecordManager.startRecord("manual", true, false)
            } else {
                ToastUtils
                    .showToast(R.string.xe4)
            }
        } else {
            LiveRecordManager.openPanel(0, "more_panel")
        }
    }

    override fun onChannelChanged(channel: DataChannel) {
    }

    override fun bind(channel: DataChannel, owner: LifecycleOwner, itemState: ItemState) {
        iconView = itemState.iconView
        // Passing a null item view clears dotView and titleView, so only the icon tint and
        // animator have an effect here.
        bindData(channel, null)

        itemState.container?.let { container ->
            ViewUtils.setupAttachListener({ }, container)
        }
    }

    override fun refresh() {
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun bindChannel(channel: DataChannel?) {

    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun onMenuShown() {

    }

    override fun setTitleText(text: String?) {
        titleView?.text = text
    }

    fun bindData(channel: DataChannel, itemView: ItemView?) {
        this.channel = channel
        boundItemView = itemView
        dotView = itemView?.findViewById(R.id.s_0)
        titleView = itemView?.findViewById(R.id.s_v)

        // The red dot is bound only when a lifecycle owner was given, and dotView may still be
        // null.
        owner?.let {
            dotView.bindRedDot(
                it, null, type = RedDotType.LIVE_BROADCAST_RECORD_LIVE
            ) { channel }
        }

        // The contains check keeps one registration even when bindData runs from both onPanelOpen
        // and bind.
        if (!LiveRecordManager.timeListeners.contains(this)) {
            LiveRecordManager.timeListeners.add(this)
        }

        if (LiveRecordManager.isRecording) {
            dotView?.visible()
            titleView?.visible()
            // A running animation is cancelled first so each bind restarts the pulse from alpha 0.
            if (animator.isRunning) {
                animator.cancel()
            }
            animator.start()
        } else {
            dotView?.gone()
            titleView?.gone()
        }

        updateIconTint(LiveRecordManager.isRecording)

        // Every bind logs a "show" event, so repeated binds log it repeatedly.
        RecordEventLogger.reportRecordIconClick(channel,"show")
    }

    /**
     * Does nothing when iconView is null; otherwise the icon drawable and tint both follow the
     * recording flag.
     */
    fun updateIconTint(isRecording: Boolean) {
        iconView?.let {
            ThemeUtils.getThemeStatefulDrawable(
                if (isRecording) R.attr.dvd
                else R.attr.dve, it.context
            )?.let { drawable ->
                it.setIcon(drawable)
            }

            val context = it.context
            val tintColor =
                if (isRecording) ThemeUtils.getThemeColor(R.attr.esk, context.wrapWithAltTheme())
                else {
                    // Comparing with true treats a null result from v2 as false, which picks the
                    // alt theme.
                    if (LiveHostSettingsUIConfig.v2() == true) {
                        ThemeUtils.getThemeColor(R.attr.esh, context.wrapWithLiveTheme())
                    } else {
                        ThemeUtils.getThemeColor(R.attr.esh, context.wrapWithAltTheme())
                    }
                }
            // The tint is left unchanged when the theme lookup returns null.
            tintColor?.let { color -> it.setIconTint(color) }
        }
    }

    override fun getDuration(): Long {
        return 500L
    }
}
