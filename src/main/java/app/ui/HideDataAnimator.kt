/*
 * Animates an integer from startValue down to 0 over 300 ms when posted as a Runnable. run wraps
 * the work in trace markers and rethrows any throwable that CrashGuard does not suppress. All
 * listeners are attached before start, so the start, per-frame and end callbacks see every stage
 * of the animation.
 */
package app.ui

import Y.AnimatorEndListener
import Y.ValueUpdateListener
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

class HideDataAnimator(
  holder: ReactionListAdapter2,
  startValue: Int,
  onStart: AwS404S0200000_10,
  dataView: View,
  contentView: RecyclerView,
  onEnd: AwS537S0100000_10
) : Runnable {
  @JvmField val holder: ReactionListAdapter2 = holder
  @JvmField val startValue: Int = startValue
  @JvmField val onStart: () -> Unit = onStart
  @JvmField val dataView: View = dataView
  @JvmField val contentView: View = contentView
  @JvmField val onEnd: () -> Unit = onEnd

  override fun run() {
    TraceHelper.begin("IMReactionAdapter@1443.hideDataV2Animation\$2")
    try {
      startHideAnimation()
    } catch (e: Throwable) {
      if (!CrashGuard.shouldSuppress(e)) throw e
    }
    TraceHelper.end("IMReactionAdapter@1443.hideDataV2Animation\$2")
  }

  fun startHideAnimation() {
    // The new animator is stored on holder.animator before it starts, so the holder can reach the
    // running animation.
    holder.animator = ValueAnimator.ofInt(startValue, 0).also { a ->
      a.addListener(
        ExpandAnimatorListener(
          onStart,
          dataView,
          contentView,
          holder,
          startValue
        )
      )
      a.addUpdateListener(ValueUpdateListener(dataView, holder, 31))
      a.addListener(AnimatorEndListener(onEnd, 47))
      a.duration = 300
      a.start()
    }
  }
}
