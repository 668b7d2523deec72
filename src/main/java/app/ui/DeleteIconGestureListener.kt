/*
 * Handles touch gestures on a text sticker whose view exposes a delete icon. A press inside the
 * rotated sticker bounds but off the icon hides the border. A confirmed single tap inside the
 * bounds is always consumed: it starts text editing unless a gesture handler claims deletion of
 * this sticker id. A release on the icon schedules the sticker's deletion. Every hit test uses
 * PointRotator with the sticker's current rotation and zero padding.
 */
package app.ui

import android.graphics.RectF
import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

class DeleteIconGestureListener(
  private val host: ObservableState3<BaseStickerModel>,
  private val delegate: TextStickerView4,
  private val stickerContainer: ServiceLocator14
) : StickerGestureHandler2(host, stickerContainer) {

  /**
   * Built on first access. A click on the icon selects the sticker, and a touch code is accepted
   * only as described below.
   */
  private val touchHelper by lazy {
    val helper = IconOnTouchListener<Any?>()
    helper.setCustomClickListener {
      setSelected(true, true)
    }
    helper.setCustomTouchListener { destinationCode: Int ->
      val fromCode = getSticker()?.getModel()?.type
      // This is true only if some gesture handler accepts the icon touch and the code is not 768.
      // The any call stops at the first handler that returns true.
      getGestureHandlers().any { it.onIconTouch(delegate, destinationCode, fromCode) } && destinationCode != 768
    }
    helper
  }

  override fun getStickerHolder(): ObservableState3<BaseStickerModel> {
    return host
  }

  override fun onDown(event: MotionEvent?): Boolean {
    if (event == null){
      return false
    }

    val rect = host.state.visibleRectWithoutRotation
    val rs = delegate.getDeleteIconRect()
    // The icon is tested first, so a press on the icon leaves the border visible even though the
    // icon lies inside the sticker bounds.
    if (!PointRotator.isPointInRect(event.x, event.y, host.state.rotation, rs, 0.0f)) {
      if (PointRotator.isPointInRect(event.x, event.y, host.state.rotation, rect, 0.0f)) {
        delegate.borderHidden = true
        delegate.invalidate()
      }
    }

    // The base handler still sees every non-null down, but this override reports it as not
    // consumed.
    super.onDown(event)

    return false
  }

  override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
    if (!isVisible()) {
      return false
    }

    val rect = host.state.visibleRectWithoutRotation
    if (PointRotator.isPointInRect(event.x, event.y, host.state.rotation, rect, 0.0f)) {
      val id = host.state.id
      val type = host.state.type
      val x = event.x
      val y = event.y
      // The bounds are copied when the tap happens, so the edit action captures a snapshot rather
      // than reading host state later.
      val rectF = RectF(rect)
      if (getGestureHandlers().any { it.canDelete(id) }) {
        return true
      } else {
        dispatchAction {
          getEditLayer().getTextDelegate().startEdit(getId(), it, x, y, rectF)
        }
        return true
      }
    }

    return false
  }

  override fun onUp(event: MotionEvent?): Boolean {
    if (event == null) {
      return false
    }

    val rs = delegate.getDeleteIconRect()
    if (PointRotator.isPointInRect(event.x, event.y, host.state.rotation, rs, 0.0f)) {
      // Deletion runs 100 ms later, but the up returns true at once and skips super.onUp.
      ThreadDispatchHelper.postDelayed(100L) {
        ObserverManager4.notifyObserver {
          val sticker = getTitlement().findSticker(getId());
          if (sticker is BaseAddYoursSticker) {
            // When the delete method is UNDO, the add-yours sticker keeps its status. Otherwise it
            // is marked DELETE before the dialog event fires.
            if (getMultiEditLayer().getDeleteMethod() != DeleteMethod.UNDO) {
              (sticker as BaseAddYoursSticker).setResetStatus(AddYoursStatus.DELETE);
            }
            onAddYourDeleteDialogEvent2(null);
          }
          else {
            TextStickerView4.putLaunchParams(sticker);
            val typeInt = getStickers().toInt()
            onDeleteSticker(-111, typeInt, "icon", getChallengeName(sticker), getMobInfo(sticker), getHashtagName(sticker));
          }
          // Both branches end here. The sticker is removed with the CLICK method, its id is passed
          // both as the id and as the slice number, and the last argument is 0.
          getTitlement().deleteSticker(getId(), DeleteMethod.CLICK, getId(), null, 0);
        }
      }
      return true
    }
    super.onUp(event)

    return false
  }
}
