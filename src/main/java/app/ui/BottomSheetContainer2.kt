/*
 * Hosts a bottom sheet inside a coordinator-style parent. It owns one BottomSheetContentLayout,
 * added as a full-size child, plus a state controller that attaches a behavior to it and a
 * dispatcher whose listeners hear state changes. Setting config pushes it to the controller and
 * re-attaches any content view. It also redraws the attached view's corners, which are rounded
 * except when the sheet is expanded. The insets handler is forwarded to the content layout, and
 * the last window insets are kept so onDraw can paint the status bar background across the top
 * inset.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

open class BottomSheetContainer2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : CoordinatorParent(context, attrs, defStyleAttr) {

  val contentLayout: BottomSheetContentLayout = BottomSheetContentLayout(context, null, 0)

  var insetsHandler: InsetsHandler = NoOpInsetsHandler()
    set(value) {
      field = value
      // Keeps the content layout on the same handler, so padding and drawing use the same inset
      // height.
      contentLayout.insetsHandler = value
    }

  var config: SheetConfig2 = SheetConfig2.DEFAULT
    set(value) {
      // Equal configs are ignored, so the behavior is not re-attached and no relayout is
      // requested.
      if (field == value) {
        return
      }
      field = value
      sheetController.config = value
      // Re-attaching applies the new size mode and draggable flag to a view that is already
      // attached.
      sheetController.contentView?.let {
        sheetController.attachView(it)
      }
      updateOutline(state != BottomSheetState2.EXPANDED)
      requestLayout()
    }

  val sheetController: BottomSheetStateController<View> = BottomSheetStateController(contentLayout)
  val stateDispatcher: SheetStateDispatcher = SheetStateDispatcher()

  /**
   * Derived on each read from the behavior's integer state through stateFromCode.
   */
  val state: BottomSheetState2
    get() = BottomSheetStateController.stateFromCode(sheetController.behavior.state)

  var attachedView: View? = null

  init {
    // Wires the controller to this container's dispatcher, which also receives the offset callback
    // registered below.
    sheetController.stateDispatcher = stateDispatcher
    contentLayout.asConstraintLayout()
    super.addView(
      contentLayout,
      CoordinatorLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
    )

    val offsetCallback = SheetOffsetCallback(this)
    stateDispatcher.listeners.add(offsetCallback)
  }

  fun updateOutline(roundCorners: Boolean) {
    // Rounded mode uses config.cornerRadius, otherwise the radius is zero. Clipping stays on in
    // both cases, and nothing happens when no view is attached.
    if (roundCorners) {
      attachedView?.let { view ->
        val corners = config.cornerRadius
        view.outlineProvider = RadiusOutlineProvider(corners, 3)
        view.clipToOutline = true
      }
    } else {
      attachedView?.let { view ->
        view.outlineProvider = RadiusOutlineProvider(0.0f, 3)
        view.clipToOutline = true
      }
    }
  }

  var lastInsets: WindowInsets? = null

  final override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
    lastInsets = insets
    // A new listener is installed on every dispatch. The insets are saved first so onDraw can
    // measure them.
    InsetsCompat.setOnApplyInsetsListener(this, SheetInsetsListener())
    return super.dispatchApplyWindowInsets(insets)
  }

  final override fun onDraw(canvas: Canvas) {
    // Draws only when a background exists, insets have arrived and the handler reports a positive
    // inset height.
    if (statusBarBackground != null && lastInsets != null) {
      val insetHeight = insetsHandler.getInsetHeight(lastInsets)
      if (insetHeight > 0) {
        statusBarBackground?.setBounds(0, 0, width, insetHeight)
        statusBarBackground?.draw(canvas)
      }
    }
  }

  companion object {
    @JvmField
    val DEFAULT_FLAGS = 0
  }
}
