/*
 * Runs end-of-animation and start-of-animation work for many unrelated UI objects, and the
 * constructor's integer type picks the behaviour. target is untyped and is cast in each branch, so
 * it must be the class that type expects, or a ClassCastException is thrown when the callback
 * fires. Types 12 and 13 use both callbacks together: start sets a flag on the swipe handler's
 * gesture state, and end clears it after committing the chosen filter. A type with no branch falls
 * through to the adapter's empty default.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.BoolConfigNoneMode6165
import app.ui.EditorTopBarScene
import app.ui.FilterLoopSwipeHandler
import app.ui.FilterSwipeHandler
import app.ui.HeightAnimHolder
import app.ui.SpeedPanelView2
import app.ui.StateImageView
import app.ui.StickerDownloadView
import app.ui.ViewAttachTracker
import app.ui.ViewUtils5
import app.ui.findActivity
import com.ss.android.ugc.aweme.im.creative.edit.impl.button.IMEditSendButtonAssem
import com.ss.android.ugc.aweme.shortvideo.component.CreativeEditComponent

// One listener class shared by several call sites; `type` selects the behaviour.
open class ALAdapterS17S0100000_21(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : AnimatorListenerAdapter() {

    final override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                // Type 0: when the scene is waiting to collapse, the edit and close buttons stop
                // taking taps. Clearing currentAnimator afterwards means the scene no longer holds
                // a finished animator.
                val scene = target as EditorTopBarScene
                if (scene.pendingCollapsed) {
                    scene.view?.editButton?.isClickable = false
                    (target as EditorTopBarScene).view?.closeButton?.isClickable = false
                }
                (target as EditorTopBarScene).currentAnimator = null
            }

            // Type 1 turns sending back on only once the animation ends, and its start callback
            // adds nothing.
            1 -> {
                (target as IMEditSendButtonAssem).sendEnabled = true
            }

            2 -> {
                super.onAnimationEnd(animation)
                (target as CreativeEditComponent).emojiTab.onAnimationFinished(Unit)
            }

            3 -> {
                (target as StateImageView).stateChangeListener?.call()
            }

            4 -> {
                super.onAnimationEnd(animation)
                (target as SpeedPanelView2).anchor.callback.invoke()
            }

            5 -> {
                // Type 5 puts both scales back to 1 before hiding the loading view, so the next
                // time it is shown it is full size. 8 is the value of View.GONE.
                val loadingView = (target as StickerDownloadView).loadingView
                ViewAttachTracker.tagView(loadingView)
                loadingView.scaleX = 1.0f
                val loadingView2 = (target as StickerDownloadView).loadingView
                ViewAttachTracker.tagView(loadingView2)
                loadingView2.scaleY = 1.0f
                ViewUtils5.setViewVisibility((target as StickerDownloadView).loadingView, 8)
            }

            6 -> {
                // Types 6 and 7 both hide contentView at the end, and types 8 and 9 show the
                // header or content at start.
                ViewUtils5.setVisibility(View.GONE, (target as HeightAnimHolder).contentView)
            }

            7 -> {
                ViewUtils5.setVisibility(View.GONE, (target as HeightAnimHolder).contentView)
            }

            10 -> {
                ViewUtils5.setVisibility(View.GONE, (target as HeightAnimHolder).headerView)
            }

            11 -> {
                (target as (() -> Unit)?)?.invoke()
            }

            12 -> {
                val target = target as FilterLoopSwipeHandler
                // Read before currentFilter is overwritten below, so this records whether the
                // swipe landed on a different filter. With a null targetFilter it is false.
                val didChange = target.targetFilter?.let { (it != target.currentFilter) } ?: false
                val newTarget = target.targetFilter
                // Only a chosen filter is committed: the offset is reset, the filter is applied
                // through the host's manager when a host exists, and the listener is told.
                if (newTarget != null) {
                    (target as FilterLoopSwipeHandler).currentFilter = newTarget
                    (target as FilterLoopSwipeHandler).gestureItem.offset = 0.0f
                    (target as FilterLoopSwipeHandler).host?.let { holder ->
                        holder.state.getFilterManager()
                            .applyFilter(newTarget, true, false, holder.state.mActivity)
                    }
                    (target as FilterLoopSwipeHandler).listener.updateFilter(
                            false, (target as FilterLoopSwipeHandler).currentFilter, true, true
                        )
                }
                (target as FilterLoopSwipeHandler).gestureItem.cutSameHelper = false
                // Behind a boolean config gate, the scroller is sent to index -1.
                if (BoolConfigNoneMode6165.isEnabled()) {
                    (target as FilterLoopSwipeHandler).scroller.scrollToIndex(-1, true)
                }
                // Looping is turned off only when the swipe actually changed the filter. Settling
                // back on the same filter leaves loopEnabled as it was.
                if (didChange) {
                    (target as FilterLoopSwipeHandler).loopEnabled = false
                }
            }

            13 -> {
                val target = target as FilterSwipeHandler
                // The finished animator is dropped before any other work in this branch.
                target.animator = null
                val newTarget = target.targetFilter
                // This mirrors type 12 but applies the filter through the host's filter
                // controller. It does not touch looping.
                if (newTarget != null) {
                    (target as FilterSwipeHandler).currentFilter = newTarget
                    (target as FilterSwipeHandler).gestureItemLazy.value.scrollOffset = 0.0f
                    (target as FilterSwipeHandler).host?.let { holder ->
                        holder.state.getFilterController().applyFilterChange(
                            (target as FilterSwipeHandler).currentFilter,
                            true,
                            false,
                            holder.state.findActivity(),
                            true,
                            false,
                            true,
                            false
                        )
                    }
                    (target as FilterSwipeHandler).listener.updateFilter(
                            false, (target as FilterSwipeHandler).currentFilter, true, true
                        )
                }
                (target as FilterSwipeHandler).gestureItemLazy.value.animating = false
                if (BoolConfigNoneMode6165.isEnabled()) {
                    (target as FilterSwipeHandler).scroller.scrollToIndex(-1, true)
                }
            }

            else -> super.onAnimationEnd(animation)
        }
    }

    final override fun onAnimationStart(animator: Animator) {
        when (type) {
            // Type 1 does no extra work at start; only its end re-enables sending.
            1 -> {
                super.onAnimationStart(animator)
                return
            }

            8 -> {
                ViewUtils5.setVisibility(View.VISIBLE, (target as HeightAnimHolder).headerView)
            }

            9 -> {
                ViewUtils5.setVisibility(View.VISIBLE, (target as HeightAnimHolder).contentView)
            }

            // Set for the whole run and cleared again in onAnimationEnd type 12, so gesture code
            // can tell that an animation is still going.
            12 -> {
                (target as FilterLoopSwipeHandler).gestureItem.cutSameHelper = true
            }

            // The animating flag is held true until onAnimationEnd type 13 clears it.
            13 -> {
                (target as FilterSwipeHandler).gestureItemLazy.value.animating = true
            }

            else -> super.onAnimationStart(animator)
        }
    }
}
