/*
 * Reacts to sticker events for the two live countdown sticker types; onTextChanged is the only
 * callback that does any work. It checks the live-event date sticker service flag. When the flag
 * is off, it hides the module's countdown timer. When it is on, it sends the event id and the
 * seconds left until the sticker's end time to that timer.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService

class LiveCountdownStickerListener(
    val module: LiveEventStickerModule
) : StickerEventListener {
    override fun onDeselect(model: StickerModel) {}

    override fun onLongPress(model: StickerModel) {}

    override fun onIndexChanged(i: Int) {}

    /**
     * Sticker types this listener is registered for.
     */
    override fun getStickerTypes(): Array<StickerType4> =
        arrayOf(
            StickerType4.LIVE_COUNTDOWN,
            StickerType4.LIVE_EVENT_COUNTDOWN
        )

    override fun onTextChanged(model: StickerModel, str: String) {
        // A missing service yields null, which `== true` treats as disabled.
        val isLiveEventDateStickerEnable =
            (PluggableExtentionKt.`pluggableSpi$default`(
                ILiveEventStickerService::class.java,
                false, false, false, 14, null
            ) as ILiveEventStickerService?)
                ?.let { it.isLiveEventDateStickerEnabled() } == true
        if (!isLiveEventDateStickerEnable) {
            module.getCountdownTimer().setShown(false)
        } else {
            // Any other model type gives an end time of 0 and an event id of 0, so the remaining
            // time comes out as -1.
            val model2 = model as? LiveEventCountDownStickerModel
            val l = if (model2 != null) {
                model2.endTime
            } else {
                0L
            }

            val eventId = model2?.eventId ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            val factor = 1000L
            // Both values are truncated to whole seconds before subtracting. Example: now 10,500
            // ms and end 100,999 ms give 10 s and 100 s, so 90 is sent. Equal seconds send 0, not
            // -1.
            val currentTimeMillis2 = currentTimeMillis / factor
            val s = l / factor

            // Remaining seconds until the event ends, or -1 once it has passed
            module.getCountdownTimer().updateTimeRange(
                eventId,
                if (currentTimeMillis2 > s) -1L else s - currentTimeMillis2,
                true,
                false,
            )
        }
    }

    /**
     * This callback and all those below are empty; only onTextChanged reacts.
     */
    override fun onStateChanged(model: StickerModel, flag: Boolean, flag2: Boolean) {
    }

    override fun onMove(model: StickerModel) {
    }

    override fun setVisible(model: StickerModel, z: Boolean) {
    }

    override fun onAlphaChanged(i: Int) {
    }

    override fun onFocus(model: StickerModel) {
    }

    override fun onClick(model: StickerModel) {
    }

    override fun onFlip(model: StickerModel) {
    }

    override fun onScaleStart(model: StickerModel) {
    }

    override fun onScale(model: StickerModel) {
    }

    override fun onSelect(model: StickerModel) {
    }

    override fun onRemove(model: StickerModel) {
    }

    override fun setSelected(model: StickerModel, z: Boolean) {
    }

    override fun onReset() {
    }

    override fun onTypeChanged(i: Int) {
    }

    override fun onCommit() {
    }

    override fun onBoundsChanged(model: StickerModel) {
    }

    override fun onDrag(model: StickerModel) {
    }

    override fun onFocusIndex(i: Int) {
    }

    override fun onEdit(model: StickerModel) {
    }

    override fun onPause() {
    }

    override fun onBubbleEdit(model: StickerModel) {
    }

    override fun onCommitIndex(i: Int) {
    }

    override fun onRotate(model: StickerModel) {
    }

    override fun onHold(model: StickerModel) {
    }

    override fun onSelectChange(model: StickerModel) {
    }

    override fun onDismiss(model: StickerModel) {
    }

    override fun onResume() {
    }

    override fun onTouchDown(model: StickerModel) {
    }

    override fun onDoubleTap(model: StickerModel) {
    }

    override fun onLayerChanged(model: StickerModel, i: Int) {
    }

    override fun onPanelChanged(i: Int) {
    }

    override fun onTouch(model: StickerModel, motionEvent: MotionEvent) {
    }
}
