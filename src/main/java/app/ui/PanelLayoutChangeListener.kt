/*
 * Reacts to a view's layout changes for a title panel sheet, with kind 0 or 1 choosing the handler
 * and any other kind doing nothing. Both handlers act only when the new height (bottom - top)
 * differs from the old one. They write that height into the root view model's state only when the
 * stored value differs, then resize dependent views. firstArg is always cast to
 * TitlePanelSheetAssem, while secondArg and thirdArg are cast to different types per kind, so each
 * kind must be built with matching arguments or the cast throws.
 */
package app.ui

import Y.ARunnableS109S0100000_24
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelSheetAssem
import kotlin.jvm.internal.AwS34S0001000_24

// Shared layout-change listener; [kind] selects which behaviour runs.
class PanelLayoutChangeListener(
  @JvmField var firstArg: Any?,
  @JvmField var secondArg: Any?,
  @JvmField var thirdArg: Any?,
  @JvmField val kind: Int
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) = when (kind) {
    0 -> onLayoutChange0(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    1 -> onLayoutChange1(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    else -> {
    }
  }

  /**
   * Kind 0 needs secondArg to be a PanelSizeConfig and thirdArg to be a CompatBottomSheet; the
   * state field updated is sheetHeight.
   */
  private fun onLayoutChange0(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    val outerScope = (firstArg as TitlePanelSheetAssem)
    val height = (bottom - top)
    val height2 = (oldBottom - oldTop)
    if (height != height2) {
      val rootVM = (outerScope.getRootVM())
      val panelState21 = (rootVM.state as PanelState21)
      if (panelState21.sheetHeight != height) {
        rootVM.setState(AwS34S0001000_24(height, 20))
      }
      val panelSizeConfig = (secondArg as PanelSizeConfig)
      val mode = (panelSizeConfig.mode)
      // The sheet height is derived from the new height: for example, height 1000 with heightRatio
      // 0.6 gives 600 after toInt. The runnable is posted on the sheet after the layout params
      // change.
      if (mode == PanelSizeMode.EXACTLY_RATIO) {
        val compatBottomSheet = (thirdArg as CompatBottomSheet)
        val layoutParams = (compatBottomSheet.getLayoutParams())
        layoutParams.height = (height * panelSizeConfig.heightRatio).toInt()
        HandlerHook.viewPost(compatBottomSheet, ARunnableS109S0100000_24(compatBottomSheet, 86))
      } else if (mode == PanelSizeMode.WRAP_CONTENT) {
        val compatBottomSheet = (thirdArg as CompatBottomSheet)
        val panelHeight = height.toFloat()
        // Unlike the ratio mode, this mode does not set a fixed height. It bounds the sheet by
        // maxHeightRatio and minHeightRatio of the new height; any other mode leaves the sheet
        // untouched.
        compatBottomSheet.setMaxHeightCompat((panelSizeConfig.maxHeightRatio * panelHeight).toInt())
        compatBottomSheet.setMinHeightCompat((panelHeight * panelSizeConfig.minHeightRatio).toInt())
        return
      }
    }
  }

  /**
   * Kind 1 needs secondArg to be a nullable FrameLayout and thirdArg to be a PanelView4; the state
   * field updated is contentHeight.
   */
  private fun onLayoutChange1(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int,
  ) {
    val outerScope = (firstArg as TitlePanelSheetAssem)
    val height = (bottom - top)
    val height2 = (oldBottom - oldTop)
    if (height != height2) {
      val rootVM = (outerScope.getRootVM())
      val panelState21 = (rootVM.state as PanelState21)
      if (panelState21.contentHeight != height) {
        rootVM.setState(AwS34S0001000_24(height, 21))
      }
      // The panel is shown only once it has a positive height and its show state is WILL_SHOW.
      if (height > 0) {
        if (outerScope.showState == PanelShowState.WILL_SHOW) {
          outerScope.showPanel()
        }
      }
      val frameLayout = (secondArg as FrameLayout?)
      if (frameLayout != null) {
        val panelView4 = (thirdArg as PanelView4)
        // The frame takes the panel's height minus its bottom padding, for example 800 - 48 = 752.
        val height4 = (panelView4.getHeight() - panelView4.getPaddingBottom())
        val layoutParams = (frameLayout.getLayoutParams())
        if (layoutParams.height != height4) {
          val layoutParams2 = (frameLayout.getLayoutParams())
          layoutParams2.height = height4
          // A GONE frame still gets the new height in its params but is not asked to lay out
          // again.
          if (frameLayout.getVisibility() != View.GONE) {
            frameLayout.requestLayout()
          }
        }
      }
    }
  }
}
