package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS230S0000000_8

class ImageStickerEditCallback(val host: ImageStickerPanel) : StickerListener2 {
	override fun onPrepare(model: StickerModel) {

	}

	override fun onRemoveRequest(model: StickerModel) {
		handleStickerAction(model)
	}

	override fun onRemove(model: StickerModel) {
		handleStickerAction(model)
	}

	override fun setSelected(
		model: StickerModel,
		selected: Boolean
	) {
		if (model.stickerType == StickerType4.TEXT) {
			host.getEditSecondPageState5()
				?.playSound(AFwS230S0000000_8.`get$arr$`(79))
		}
		host.addSticker(model)
	}

	override fun onUnselect(model: StickerModel) {
		if (model.stickerType == StickerType4.TEXT) {
			host.getEditSecondPageState5()
				?.playSound(AFwS230S0000000_8.`get$arr$`(78))
		}
	}

	override fun onMove(model: StickerModel) {

	}

	override fun onRotate(model: StickerModel) {

	}

	override fun onScale(model: StickerModel) {

	}

	override fun onFlip(model: StickerModel) {

	}

	override fun onTouch(model: StickerModel, event: MotionEvent) {

	}

	override fun onTouchDown(model: StickerModel) {
		handleStickerAction(model)
	}

	override fun onClick(model: StickerModel) {
		host.getStickerEditCallbacks().setEditMode(1)
	}

	override fun onLongPress(model: StickerModel) {

	}

	override fun onDoubleTap(model: StickerModel) {

	}

	override fun onDrag(model: StickerModel) {

	}

	override fun onReset() {

	}

	override fun onHold(model: StickerModel) {

	}

	override fun onStateChanged(model: StickerModel, oldState: Boolean, newState: Boolean) {

	}

	override fun onIndexChanged(index: Int) {

	}

	override fun onFocusIndex(index: Int) {

	}

	override fun onFocus(model: StickerModel) {

	}

	override fun onLayerChanged(model: StickerModel, state: Int) {

	}

	override fun onCommit() {

	}

	override fun onCommitIndex(index: Int) {

	}

	override fun onAlphaChanged(alpha: Int) {

	}

	override fun onEdit(model: StickerModel) {

	}

	override fun onTextChanged(model: StickerModel, newText: String) {
		StickerAnalytics.trackTextChange(host.getPublishEditModel9(), null, model, null)

		val type = if (newText == "SLIDE_UP") "drag" else "other"
		host.stickerInfoLoader.applySticker(model, type, 0)
		syncSticker(host.getPublishEditModel9().creativeModel.stickerModel, model)
		host.imageStickerEngine.stickerInfoNewEngine?.clearStickerById(model)
	}

	override fun onBubbleEdit(model: StickerModel) {

	}

	override fun onExitEdit(model: StickerModel) {

	}

	override fun onDismiss(model: StickerModel) {
		host.addSticker(model)
	}

	override fun onResume() {

	}

	override fun onPause() {

	}

	override fun onBoundsChanged(model: StickerModel) {
		host.getStickerEditCallbacks().setEditMode(1)
	}

	override fun getStickerTypes(): Array<StickerType4> {
		return StickerType4.values()
	}

	override fun onTypeChanged(type: Int) {

	}

	override fun onPanelChanged(panelId: Int) {

	}

	override fun setVisible(model: StickerModel?, visible: Boolean) {

	}

	fun handleStickerAction(model: StickerModel) {
		host.getStickerEditCallbacks().setState(1)
		host.addSticker(model)
		StickerAnalytics.trackStickerUpdate(host.getPublishEditModel9(), null, model, null)
	}

}
