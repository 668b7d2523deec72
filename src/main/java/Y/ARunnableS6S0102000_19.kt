/*
 * Runs one of four deferred UI tasks chosen by `selector`: animating an upvote cell's background,
 * smooth-scrolling a RecyclerView near its end, jumping a friends feed list to a position with an
 * offset, or animating a repost cell's background. The constructor fields are reused per task.
 * `target` is the view or component, cast to a different type for each task. `startColor` and
 * `endColor` are colors for the two highlights but positions or offsets for the scroll and landing
 * tasks. `run()` calls a companion wrapper, which opens a trace section, runs the instance method
 * and closes the section.
 */
package Y

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimatorUtils
import app.ui.ExceptionFilter
import app.ui.FriendsLogger
import app.ui.LocateFixFlag
import app.ui.RecyclerScrollUtil
import app.ui.RepostListItem2
import app.ui.ScrollSpeed
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.UpvotePanelListItem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell
import kotlin.jvm.internal.AwS32S0010000_19

open class ARunnableS6S0102000_19(
  @JvmField var `target`: Any?,
  @JvmField var startColor: Int,
  @JvmField var endColor: Int,
  @JvmField val selector: Int
) : Runnable {
  final override fun run() {
    // `selector` is fixed at construction; any value outside 0 to 3 falls through to `Unit`, so
    // `run()` does nothing.
    when(selector) {
      0 -> traceHighlightCell(this)
      1 -> traceScrollToEndPosition(this)
      2 -> traceLandToTargetPosition(this)
      3 -> traceHighlightRepostCell(this)
      else -> Unit
    }
  }

  override fun toString(): String = "${selector}_${super.toString()}"

  /**
   * Animates the cell's `itemView` `backgroundColor` from `startColor` to `endColor` over 3000 ms,
   * then clears the item's `needHighlight` flag; a null item leaves nothing to clear.
   */
  fun highlightCell() {
    val animator: ObjectAnimator =
        ObjectAnimator.ofInt((target as UpvotePanelListCell).itemView, "backgroundColor", startColor, endColor)
    animator.duration = 3000L
    // `ArgbEvaluator` interpolates each colour channel separately; plain int interpolation of the
    // packed ARGB values would pass through unrelated colours mid-animation.
    animator.setEvaluator(ArgbEvaluator())
    AnimatorUtils.start(animator)
    val item = (target as UpvotePanelListCell).item as UpvotePanelListItem?
    if (item != null) {
      item.needHighlight = false
    }
  }

  fun scrollToEndPosition() {
    try {
      val adapter = (target as RecyclerView).adapter
      // Targets the second-to-last item, e.g. 10 items gives position 8; a null adapter yields -2.
      val endPosition: Int = (adapter?.itemCount ?: 0) - 2

      // Tests bit value 2 of the flag: a value of 3 gives 3 and 2 = 2, so the helper path is
      // taken; a value of 1 gives 0 and falls back to RecyclerView's own `smoothScrollToPosition`.
      if (((LocateFixFlag.flagValue.value as Number).toInt() and 2) != 0) {
        val layoutManager = (target as RecyclerView).layoutManager
        // With the flag bit set but a layout manager that is not a `LinearLayoutManager`, no
        // scroll happens at all.
        if (layoutManager is LinearLayoutManager) {
          RecyclerScrollUtil.smoothScrollToPosition(
            layoutManager,
            endPosition,
            (target as RecyclerView).context,
            ScrollSpeed.DEFAULT,
            8,
          )
        }
      } else {
        (target as RecyclerView).smoothScrollToPosition(endPosition)
      }

      // Here `startColor` and `endColor` hold the first suggestion position and the current
      // position, not colours; the message pairs them with `endPosition` and the view types at
      // `endPosition` and `startColor`.
      StringBuilderUtils.release(
        StringBuilderUtils.obtain().append("first sug position at ").append(startColor).append(" and current ")
          .append(endColor).append(", endPosition ").append(endPosition).append(", will scroll. endPosition type = ")
          .append((target as RecyclerView).adapter?.getItemViewType(endPosition)).append(", position type = ")
          .append((target as RecyclerView).adapter?.getItemViewType(startColor))
      )
    } catch (e: Exception) {
    }
  }

  fun landToTargetPosition() {
    // A list view with no parent is detached, so landing, hiding the skylight and the state update
    // are all skipped.
    if ((target as FriendsV3FeedListAssem).listView.parent == null) {
      return
    }
    FriendsLogger.i(
      "feedList",
      StringBuilderUtils.release(
        StringBuilderUtils.obtain().append("tryLandingToTargetPosition, scrollToPositionWithOffset targetPosition=")
          .append(startColor)
      )
    )
    // dismiss skylight
    ((target as FriendsV3FeedListAssem).skylightAbility.value as FriendsV3SkylightAbility?)?.hideSkylight()
    // `scrollToPositionWithOffset` places item `startColor` `endColor` pixels from the list's
    // start edge; other layout managers get no scroll, but the view-model state below is still
    // set.
    val layoutManager = (target as FriendsV3FeedListAssem).listView.layoutManager
    if (layoutManager is LinearLayoutManager) {
      layoutManager.scrollToPositionWithOffset(startColor, endColor)
    }
    (target as FriendsV3FeedListAssem).feedViewModel.setState(AwS32S0010000_19(true, 25))
  }

  /**
   * Same three-second ARGB background animation as `highlightCell`, applied to a repost cell; if
   * the item or its `highlightState` is null, the flag is left untouched.
   */
  fun highlightRepostCell() {
    val animator: ObjectAnimator =
        ObjectAnimator.ofInt((target as BaseRepostCell).itemView, "backgroundColor", startColor, endColor)
    animator.duration = 3000L
    animator.setEvaluator(ArgbEvaluator())
    AnimatorUtils.start(animator)
    val item = (target as BaseRepostCell).item as RepostListItem2?
    item?.highlightState?.needHighlight = false
  }

  // Traced wrappers; throwables accepted by the filter are swallowed.
  companion object {
    @JvmStatic
    fun traceHighlightCell(runnable: ARunnableS6S0102000_19) {
      TraceLogger.begin("UpvotePanelListCell@a4df.highLight\$1")
      try {
        runnable.highlightCell()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("UpvotePanelListCell@a4df.highLight\$1")
    }

    /**
     * `scrollToEndPosition` already swallows every `Exception`, so only `Error`s and other
     * non-`Exception` throwables reach this filter.
     */
    @JvmStatic
    fun traceScrollToEndPosition(runnable: ARunnableS6S0102000_19) {
      TraceLogger.begin("AdjustablePaddingTargetFooter@578.checkFirstSugState\$2\$1")
      try {
        runnable.scrollToEndPosition()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("AdjustablePaddingTargetFooter@578.checkFirstSugState\$2\$1")
    }

    @JvmStatic
    fun traceLandToTargetPosition(runnable: ARunnableS6S0102000_19) {
      TraceLogger.begin("FriendsV3FeedListAssem@36ba.tryLandingToTargetPosition\$1")
      try {
        runnable.landToTargetPosition()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("FriendsV3FeedListAssem@36ba.tryLandingToTargetPosition\$1")
    }

    @JvmStatic
    fun traceHighlightRepostCell(runnable: ARunnableS6S0102000_19) {
      TraceLogger.begin("BaseRepostCell@a2f9.highLight\$1")
      try {
        runnable.highlightRepostCell()
      } catch (t: Throwable) {
        if (!ExceptionFilter.shouldCatch(t)) {
          throw t
        }
      }
      TraceLogger.end("BaseRepostCell@a2f9.highLight\$1")
    }
  }

}
