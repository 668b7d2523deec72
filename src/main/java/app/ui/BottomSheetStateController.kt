/*
 * Binds a ViewPagerBottomSheetBehavior to the content container and translates between
 * BottomSheetState2 values and the behavior's integer states. Config must be set before
 * attachView, which reads the size mode and draggable flag from it. attachView feeds content
 * height changes into the peek height and installs the behavior and its callback on the
 * container's coordinator layout params. syncState2 maps an enum value to a code and applies it.
 * When not animating, it first pins the peek height to the current content height.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.view.widget.ViewPagerBottomSheetBehavior

class BottomSheetStateController<V : View>(contentLayout: BottomSheetContentLayout) {
  val container: ChatSheetHost2<out ViewGroup> = contentLayout
  val behavior: ViewPagerBottomSheetBehavior<V> = ViewPagerBottomSheetBehavior()
  var contentView: V? = null
  var stateDispatcher: SheetStateDispatcher? = null
  var config: SheetConfig2? = null
  val stateCallback = SheetCallbackAdapter2(this)

  fun attachView(view: View) {
    @Suppress("UNCHECKED_CAST")
    contentView = view as V
    val layoutParams = container.contentContainer.layoutParams
    // Throws IllegalArgumentException unless the container sits in a coordinator parent.
    require(layoutParams is CoordinatorLayoutParams) { "View must be a direct child of CoordinatorLayout" }
    val currentConfig = config
    container.sizeMode = currentConfig?.sizeMode
    container.setOnContentHeightChangedListener { height ->
      behavior.setPeekHeight(height)
    }
    layoutParams.setBehavior(behavior)
    behavior.setBottomSheetCallback(stateCallback)
    behavior.setHideable(true)
    val cfg = config
    // A null config leaves the sheet not draggable.
    behavior.setDraggable(cfg?.draggable ?: false)
  }

  fun syncState2(targetState: BottomSheetState2, animate: Boolean) {
    val state = when (targetState) {
      BottomSheetState2.EXPANDED -> 3
      BottomSheetState2.COLLAPSED -> 4
      BottomSheetState2.HIDDEN -> 5
      // PRE_HIDING shares the collapsed code, so reading the state back gives COLLAPSED.
      BottomSheetState2.PRE_HIDING -> 4
      BottomSheetState2.DRAGGING -> 1
      BottomSheetState2.SETTLING -> 2
    }
    if (!animate) {
      val content = container.contentContainer
      val height = content.height
      // A zero height, as before the first layout, leaves the peek height unchanged.
      if (height > 0) {
        behavior.setPeekHeight(height)
      }
    }
    behavior.state = state
  }

  companion object {
    @JvmStatic
    fun stateFromCode(value: Int): BottomSheetState2 = when (value) {
      1 -> BottomSheetState2.DRAGGING
      2 -> BottomSheetState2.SETTLING
      3 -> BottomSheetState2.EXPANDED
      4 -> BottomSheetState2.COLLAPSED
      5 -> BottomSheetState2.HIDDEN
      else -> BottomSheetState2.COLLAPSED
    }
  }
}
