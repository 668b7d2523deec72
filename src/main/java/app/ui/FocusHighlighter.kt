/*
 * Animates a highlight over one RecyclerView item. highlight records the outgoing and new focused
 * views and attaches the lazily built decoration once. It then runs a 200 ms float animation whose
 * update listener is rebound to the given list on each call.
 */
package app.ui

import Y.ALAdapterS2S0100000_3
import Y.AUListenerS193S0200000_3

import android.animation.ValueAnimator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AwS530S0100000_3

class FocusHighlighter {
  var anchorView: View? = null
  var highlightedView: View? = null
  var recyclerView: RecyclerView? = null
  val animator = ValueAnimator().apply {
    duration = 200L
    interpolator = Interpolators.defaultInterpolator()
    addListener(ALAdapterS2S0100000_3(this@FocusHighlighter, 16))
  }
  var decorationAdded = false
  val decoration = lazy(AwS530S0100000_3(this, 175))

  fun highlight(rv: RecyclerView?, focused: View?, other: View?) {
    val rv = rv ?: return
    // Hide the other view from accessibility while a view is focused
    other?.importantForAccessibility =
      if (focused == null) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    this.recyclerView = rv
    // The outgoing view becomes the anchor before the new view is stored.
    this.anchorView = this.highlightedView
    this.highlightedView = focused
    if (animator.isRunning) {
      animator.pause()
    }
    // This flag means the decoration is added only on the first call, not on every highlight.
    if (!decorationAdded) {
      decorationAdded = true
      rv.addItemDecoration(this@FocusHighlighter.decoration.value as RecyclerView.ItemDecoration)
    }
    val start = if (focused == null) 0.15f else 1f
    val end = if (focused == null) 1f else 0.15f
    // Focusing runs from 0 to 0.85, and clearing (focused null) runs from 0.85 back to 0.
    animator.setFloatValues(1-start, 1-end)
    animator.removeAllUpdateListeners()
    animator.addUpdateListener(AUListenerS193S0200000_3(this,rv, 8))
    // Focusing waits 200 ms before it starts, and clearing starts at once.
    animator.startDelay = if(focused==null) 0L else 200L
    animator.start()
  }
}
