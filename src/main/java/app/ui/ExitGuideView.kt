/*
 * A full-size overlay built for an activity and fragment: its constructor styles an icon inside a
 * root view obtained through contentRootLazy, giving it a rounded, stroked background, a bitmap
 * chosen by dark mode, a pressed foreground and a click listener on the root. playExitAnimation
 * then runs at most one exit animation per instance, either a partial fade or a horizontal slide,
 * depending on ExitAnimationSetting.
 */
package app.ui

import Y.ACListenerS124S0100000_5

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS399S0200000_5

class ExitGuideView(activity: HostActivity, fragment: Fragment) : FrameLayout(activity, null, 0) {
  val fragmentRoot: View? = fragment.view

  val iconSize = DimensionUtils2.roundToInt(DpConverter2.dpToPx(80))
  val iconMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(8))

  val contentRootLazy: LazyValue = LazyFactory.createLazy(AwS399S0200000_5(activity, this, 64))

  /**
   * Each read goes through contentRootLazy; the init block below is the first reader, so the root
   * is obtained during construction.
   */
  private val root: View
    get() = contentRootLazy.getValue() as View

  init {
    val iconView: TuxIconView = root.findViewById(R.id.tr7)
    val iconBg = GradientDrawableBuilder().apply {
      cornerRadius = DpConverter2.dpToPx(22)
      fillColorAttr = R.attr.z0
      strokeColorRes = R.attr.zb
      strokeWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(0.5f))
    }.build(activity)
    iconView.background = iconBg
    // Dark mode is checked only once, here, so a later theme change does not swap the bitmap on
    // this instance.
    iconView.setIconRes(if (DarkModeChecker3.isDarkMode(activity)) R.raw.icon_bitmap_tako_new_dark else R.raw.icon_bitmap_tako_new_light)

    ForegroundHelper.setPressedForeground(root, DpConverter2.dpToPx(22))
    ViewCalls.setClickListener(ACListenerS124S0100000_5(this, 55), root)
  }

  var action: ((String) -> Unit)? = null

  /**
   * Set on the first playExitAnimation call and never cleared, so later calls return at once and
   * animations never stack.
   */
  var alreadyExit = false

  fun playExitAnimation() {
    if (alreadyExit) return
    alreadyExit = true

    // Value 2 fades the view down to 0.64 alpha rather than to zero, over 500 ms; value 3 slides
    // it; any other value sets alreadyExit but plays nothing.
    if (ExitAnimationSetting.getValue() == 2) {
      // fade out
      this@ExitGuideView.animate().alpha(0.64f).setDuration(500).start()
    } else if (ExitAnimationSetting.getValue() == 3) {
      // move out
      this@ExitGuideView.animate().run {
        // The 24 dp shift is negated in RTL, so the view moves toward the end edge in both
        // directions; translationXBy adds to any existing translation.
        val translationX = if (RtlUtils4.isRtl(context)) -DpConverter2.dpToPx(24) else DpConverter2.dpToPx(24)
        translationXBy(translationX).setDuration(500).start()
      }
    }
  }
}
