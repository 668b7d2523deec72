/*
 * Forwards sticker-engine callbacks to ImageGlobalEditStickerNewEngineComponent, and most
 * callbacks are left empty. The callbacks that act either pass the sticker back through
 * addSticker, report analytics, post stickerChangeEvent, or switch crop options around an edit.
 * onTextChanged is handled as a removal: the deletion is reported and the sticker is dropped from
 * the wrapper, the info holder and the creative model. onEditStart restricts cropping to scaling
 * only, and onEditEnd re-enables every option.
 */
package app.ui

import android.view.MotionEvent

import com.ss.android.ugc.aweme.image.sticker.newengine.ImageGlobalEditStickerNewEngineComponent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class ImageStickerListener(private val engineComponent: ImageGlobalEditStickerNewEngineComponent) : StickerListener2 {
    /**
     * The reason sent to the wrapper is "drag" only when p1 is "SLIDE_UP"; any other value gives
     * "other". The steps run as report, wrapper notice, info clear, then model removal.
     */
    override fun onTextChanged(p0: StickerModel, p1: String) {
        StickerAnalytics.reportStickerDelete(engineComponent.editModel, null, p0, null)
        engineComponent.editModelWrapper.onStickerRemoved(p0, if (p1 == "SLIDE_UP") "drag" else "other", 0)
        engineComponent.stickerInfoHolder.stickerInfoNewEngine?.clearStickerById(p0)
        removeStickerModel(
            engineComponent.editModel.creativeModel.stickerModel,
            p0,
        )
        // The change event is posted last, so observers see the sticker already removed from the
        // creative model.
        engineComponent.stickerChangeEvent().post(Unit)
    }

    override fun onTouch(p0: StickerModel?, p1: MotionEvent?) {
        // nothing to do
    }

    override fun onEdit(p0: StickerModel?) {
        // nothing to do
    }

    override fun onBubbleEdit(p0: StickerModel?) {
        // nothing to do
    }

    override fun onStateChanged(p0: StickerModel?, p1: Boolean, p2: Boolean) {
        // nothing to do
    }

    override fun onLayerChanged(p0: StickerModel?, p1: Int) {
        // nothing to do
    }

    /**
     * Both focus and index changes look the sticker up by id and report a select. Focus uses the
     * label "change", while index changes use "click".
     */
    override fun onFocusIndex(p0: Int) {
        val sticker = engineComponent.stickerService.getStickerById(p0)
        StickerAnalytics.reportStickerSelect(engineComponent.editModel, sticker, "change")
    }

    override fun onCommit() {
        // nothing to do
    }

    override fun onReset() {
        // nothing to do
    }

    /**
     * Returns every StickerType value rather than a subset.
     */
    override fun getStickerTypes(): Array<StickerType> = StickerType.values()

    override fun onSelect(p0: StickerModel?) {
        // nothing to do
    }

    /**
     * A dismissed sticker is passed back to the component, and then a change event is posted.
     */
    override fun onDismiss(p0: StickerModel) {
        engineComponent.addSticker(p0)

        engineComponent.stickerChangeEvent().post(Unit)
    }

    override fun onDoubleTap(p0: StickerModel) {
        // nothing to do
    }

    override fun onCommitIndex(p0: Int) {
        // nothing to do
    }

    override fun onTypeChanged(p0: Int) {
        // nothing to do
    }

    override fun onLongPress(p0: StickerModel?) {
        // nothing to do
    }

    override fun onClick(p0: StickerModel?) {
        // nothing to do
    }

    override fun onHold(p0: StickerModel?) {
        // nothing to do
    }

    override fun onResume() {
        // nothing to do
    }

    override fun onPause() {
        // nothing to do
    }

    override fun onIndexChanged(p0: Int) {
        val sticker = engineComponent.stickerService.getStickerById(p0)
        StickerAnalytics.reportStickerSelect(engineComponent.editModel, sticker, "click")
    }

    override fun onFocus(p0: StickerModel?) {
        // nothing to do
    }

    override fun setVisible(p0: StickerModel, p1: Boolean) {
        // nothing to do
    }

    /**
     * The selected flag p1 is ignored, so the sticker is passed to addSticker whether it is being
     * selected or deselected.
     */
    override fun setSelected(p0: StickerModel, p1: Boolean) {
        engineComponent.addSticker(p0)
    }

    /**
     * The alpha value is ignored and the component recomputes alpha itself.
     */
    override fun onAlphaChanged(p0: Int) {
        engineComponent.updateStickerAlpha()
    }

    override fun onMove(p0: StickerModel) {
        // nothing to do
    }

    override fun onDrag(p0: StickerModel?) {
        // nothing to do
    }

    override fun onRotate(p0: StickerModel) {
        // nothing to do
    }

    override fun onScale(p0: StickerModel?) {
        // nothing to do
    }

    override fun onFlip(p0: StickerModel) {
        // The callback is chosen by the sticker's type. If none is registered for that type,
        // nothing happens.
        engineComponent.stickerCallbacks[p0.stickerType]?.invoke(p0)
    }

    override fun onEditStart(p0: StickerModel?) {
        // While editing, only scaling stays enabled. If configService is null, the call is
        // skipped.
        engineComponent.configService?.setCropOptions(
            isFlipEnable = false,
            isScaleEnable = true,
            isRotateEnable = false,
            isMoveEnable = false,
        )
    }

    override fun onEditEnd(p0: StickerModel?) {
        // Restores all four crop options, then syncs the sticker and reports the edit.
        engineComponent.configService?.setCropOptions(
            isFlipEnable = true,
            isScaleEnable = true,
            isRotateEnable = true,
            isMoveEnable = true,
        )

        engineComponent.addSticker(p0)
        StickerAnalytics.reportStickerEdit(engineComponent.editModel, null, p0, null)
    }

    override fun onBoundsChanged(p0: StickerModel?) {
        // nothing to do
    }

    /**
     * A touch-down is treated like an edit: the sticker is synced and an edit is reported.
     */
    override fun onTouchDown(p0: StickerModel) {
        engineComponent.addSticker(p0)
        StickerAnalytics.reportStickerEdit(engineComponent.editModel, null, p0, null)
    }

    override fun onEditFinish(p0: StickerModel) {
        engineComponent.addSticker(p0)
        StickerAnalytics.reportStickerEdit(engineComponent.editModel, null, p0, null)
    }

    override fun onScaleStart(p0: StickerModel) {
        // nothing to do
    }

    override fun onPanelChanged(p0: Int) {
        // nothing to do
    }
}
