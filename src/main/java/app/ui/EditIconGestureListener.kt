/*
 * Routes touches on a text sticker that shows a delete icon, in three stages. A press inside the
 * rotated sticker bounds but off the icon hides the icon. A confirmed single tap inside the bounds
 * is always consumed: it opens text editing at the tap point unless some gesture handler reports
 * that this id can be deleted. A release on the icon deletes the sticker after 100 ms. A release
 * elsewhere shows the icon again, so a hide on down is undone on up. Hit tests apply the sticker's
 * current rotation with zero padding.
 */
package app.ui

import android.graphics.RectF
import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

class EditIconGestureListener(
  private val targetState: ObservableState3<BaseStickerModel>,
  private val stickerView: TextStickerView5,
  private val stickerContainer: ServiceLocator14
) : StickerGestureHandler2(targetState, stickerContainer) {

  /**
   * Created lazily. A click selects the sticker, and the touch callback decides whether an icon
   * touch code is handled.
   */
  private val stickerNode by lazy {
    val listener = IconOnTouchListener<BaseStickerModel?>()
    listener.setCustomClickListener {
      setSelected(true, true)
    }
    listener.setCustomTouchListener { code: Int ->
      val type = getSticker()?.getModel()?.type
      // The double not leaves the any result unchanged. The callback is true only when a handler
      // accepts the touch and the code is not 768.
      getGestureHandlers()
        .any { it.onIconTouch(stickerView, code, type) }
        .not().not() && code != 768
    }
    listener
  }

  override fun getStickerHolder(): ObservableState3<BaseStickerModel> {
    return targetState
  }

  override fun onDown(event: MotionEvent?): Boolean {
    if (event == null) {
      return false
    }

    val baseRect = targetState.state.visibleRectWithoutRotation
    val rect2 = stickerView.deleteIconRect
    // The icon test is negated and comes first, so a press on the icon never hides it even when it
    // falls inside the sticker bounds.
    if (!PointRotator.isPointInRect(event.x, event.y, targetState.state.rotation, rect2, 0.0f) &&
      PointRotator.isPointInRect(event.x, event.y, targetState.state.rotation, baseRect, 0.0f)) {
      stickerView.iconHidden = true
      stickerView.invalidate()
    }

    super.onDown(event)

    return false
  }

  override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
    if (!isVisible()) {
      return false
    }

    val baseRect = targetState.state.visibleRectWithoutRotation
    if (PointRotator.isPointInRect(event.x, event.y, targetState.state.rotation, baseRect, 0.0f)) {
      val id = targetState.state.id
      val type = targetState.state.type
      val x = event.x
      val y = event.y
      // The bounds are copied into a new RectF before capture, so the edit starts from the bounds
      // at tap time.
      val rect = RectF(baseRect)
      // Editing starts only when no handler claims deletion. Both branches report the tap as
      // consumed.
      if (getGestureHandlers().any { it.canDelete(id) }) {
        return true
      } else {
        dispatchAction {
          getEditLayer().getTextDelegate().startEdit(getId(), it, x, y, rect)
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

    val rect = stickerView.deleteIconRect
    if (PointRotator.isPointInRect(event.x, event.y, targetState.state.rotation, rect, 0.0f)) {
      // Deletion is deferred 100 ms while the up is reported handled at once. In this branch
      // super.onUp is not called.
      ThreadDispatchHelper.postDelayed(100L) {
        ObserverManager4.notifyObserver {
          val sticker = getTitlement().findSticker(getId())
          if (sticker is BaseAddYoursSticker) {
            // Under UNDO, the add-yours sticker's status stays unchanged. Any other method marks
            // it DELETE, and the safe cast skips the change if the cast fails.
            if (getMultiEditLayer().getDeleteMethod() != DeleteMethod.UNDO) {
              (sticker as? BaseAddYoursSticker)?.let { it.resetStatus = AddYoursStatus.DELETE  }
            }
            onAddYourDeleteDialogEvent2(null)
          }
          else {
            // Other stickers get launch params set and a delete event with the "icon" source
            // before removal.
            TextStickerView4.putLaunchParams(sticker)
            val typeInt = getStickers().toInt()
            onDeleteSticker(-111, typeInt, "icon", getChallengeName(sticker), getMobInfo(sticker), getHashtagName(sticker))
          }

          // The same id is passed as both id and slice number, with no challenge name and an error
          // flag of 0.
          getTitlement().deleteSticker(
            id = getId(),
            method = DeleteMethod.CLICK,
            sliceNumber = getId(),
            challengeName = null,
            mobErrorFlag = 0
          )
        }
      }
      return true
    } else {
      // An up off the icon restores the icon that onDown may have hidden, then the base handler
      // runs.
      stickerView.iconHidden = false
      stickerView.invalidate()
    }

    super.onUp(event)

    return false
  }
}
