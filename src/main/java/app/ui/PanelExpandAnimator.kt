/*
 * Share item whose expand step runs five value animators together in one AnimatorSet: two float
 * fades of 300 and 200 ms, two margin shifts and a height change from contentView's height to
 * bottomView's. A separate 200 ms TopMarginAnimation moves contentView toward bottomView's screen
 * Y. Each listener gets this item and a case number. Both views come from actionParams and must be
 * non-null.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS539S0100000_12
import listeners.ExpandAnimListener

class PanelExpandAnimator(val sheetInfo: ShareContext, val actionParams: FeedActionParams?) :
    BaseShareItem(sheetInfo, actionParams) {
  companion object {
    /**
     * 8 dp converted to pixels once, when the class loads.
     */
    val topMarginPx = ViewVisibility4.dpToPx(8f, AppContextHolder20.getAppContext()).toInt()
    val INTERPOLATOR = CubicBezierInterpolator2(0.25f, 0.1f, 0.25f, 1f)
  }

  val bottomView: ViewGroup? = actionParams?.bottomView
  var animatorSet: AnimatorSet? = null
  val contentView: ViewGroup? = actionParams?.contentView

  val sheetInitializer = AwS539S0100000_12(this, 1327)

  override fun animateExpand(view: View) {
    // Cancels any running set so two sets never drive the same listeners.
    animatorSet?.cancel()
    val left = ValueAnimator.ofFloat(0.0f, 1.0f)
    left.duration = 300.toLong()
    left.addUpdateListener(ExpandAnimListener(this, 8))
    val right = ValueAnimator.ofFloat(1.0f, 0.0f)
    right.duration = 200.toLong()
    right.addUpdateListener(ExpandAnimListener(this, 9))
    // One goes from topMarginPx to 0 and the other from 0 to -topMarginPx, over the same 300 ms.
    val bottom = ValueAnimator.ofInt(topMarginPx, 0)
    bottom.duration = 300.toLong()
    bottom.addUpdateListener(ExpandAnimListener(this, 10))
    val top = ValueAnimator.ofInt(0, -topMarginPx)
    top.duration = 300.toLong()
    top.addUpdateListener(ExpandAnimListener(this, 11))
    // Throws if actionParams or either view is null.
    val marginAnimValueAnim =
        ValueAnimator.ofInt(contentView!!.measuredHeight, bottomView!!.measuredHeight)
    marginAnimValueAnim.duration = 300L
    marginAnimValueAnim.addUpdateListener(ExpandAnimListener(this, 12))
    val marginParam = contentView!!.layoutParams as ViewGroup.MarginLayoutParams
    // The current top margin is read before any animation starts and used as the start value.
    val disMargins = marginParam.topMargin
    val bottomViewLocation = IntArray(2)
    val container = bottomView
    container?.getLocationOnScreen(bottomViewLocation)
    // bottomView's screen Y, less the status bar height when that offset applies: Y 900 with a 63
    // px bar gives 837.
    val realY =
        if (AppInstallChecker.shouldOffsetStatusBar())
            bottomViewLocation[1] - if (container != null && container.context != null) {
              ScreenUtils3.getStatusBarHeight(container.context)
            } else {
              0
            }
        else bottomViewLocation[1]
    val marginAnim = TopMarginAnimation(marginParam, realY, disMargins, this)
    // Runs on its own clock; the set's interpolator does not apply to it.
    marginAnim.duration = 200.toLong()
    contentView!!.startAnimation(marginAnim)
    animatorSet =
        AnimatorSet().apply {
          interpolator = INTERPOLATOR
          playTogether(left, right, bottom, top, marginAnimValueAnim)
          start()
        }
    sheetInitializer.invoke()

    (actionParams as? ShareBottomSheetDialog)?.let { dialog ->
      val panel = dialog.panelState
      // Only when actionParams is a ShareBottomSheetDialog does the pfb view get an 8 dp top
      // padding, rounded to whole pixels.
      panel.findView(R.id.pfb).setPadding(0, DimensionUtils2.roundPx(ViewVisibility4.dpToPx(8f, panel.context)), 0, 0)
    }
  }

  override fun onExpand(view: View) {
    animateExpand(view)
  }
}
