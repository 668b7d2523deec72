/*
 * Resets or finishes views when one of several container and button animations is cancelled, ends
 * or starts, with the fixed type choosing how the untyped slots are cast. Slot roles change per
 * type: type 0 reads ButtonHolders from first, third and fourth and a callback from second, types
 * 1 and 2 start from a ContainerHolder in first, and type 3 mixes optional callbacks with a header
 * component and a BattleTaskContainer.
 */
package anim

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import app.ui.BattleTaskContainer
import app.ui.ButtonHolder
import app.ui.ContainerHolder
import shared.LiveViewUtils
import app.ui.ViewUtils5

/**
 * Animator listener shared by several animations; [type] selects which one it serves.
 */
open class ContainerAnimatorListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField val type: Int
) : Animator.AnimatorListener {

    final override fun onAnimationCancel(animator: Animator) {
        // Type 0 stops and hides the animation view and returns the icon and its image to scale 1.
        when (type) {
            0 -> {
                val holder = third as ButtonHolder
                holder.animationView.cancelAnimation()
                LiveViewUtils.hide(holder.animationView)
                ViewUtils5.setScaleX(holder.iconView, 1.0f)
                ViewUtils5.setScaleY(holder.iconView, 1.0f)
                val image = holder.iconImage
                if (image != null) {
                    ViewUtils5.setImageScaleX(image, 1.0f)
                }
                val image1 = holder.iconImage
                if (image1 != null) {
                    ViewUtils5.setImageScaleY(image1, 1.0f)
                }
            }
            // Type 3 reports the cancel by passing false to its optional callback in fourth.
            3 -> {
                (fourth as ((Boolean) -> Unit)?)?.invoke(false)
            }
            else -> {
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                val holder = first as ButtonHolder
                holder.animationView.cancelAnimation()
                LiveViewUtils.hide(holder.animationView)
                (second as () -> Unit).invoke()
            }
            1 -> {
                // Types 1 and 2 act only while the holder is still showing.
                if ((first as ContainerHolder).isShowing) {
                    (second as () -> Unit).invoke()
                    // != compares with equals, so third is set back to full alpha only when it is
                    // a different group from fourth.
                    if (third as ViewGroup? != fourth as ViewGroup?) {
                        ViewUtils5.setGroupAlpha(third as ViewGroup?, 1.0f)
                    }
                }
            }
            2 -> {
                val holder = first as ContainerHolder
                if (holder.isShowing) {
                    val group = second as ViewGroup?
                    if (group != null) {
                        // Alpha returns to 1 before the group is set to 8 (View.GONE), so the
                        // group is opaque when it is next shown.
                        ViewUtils5.setGroupAlpha(group, 1.0f)
                    }
                    val group1 = second as ViewGroup?
                    if (group1 != null) {
                        ViewUtils5.setGroupVisibility(8, group1)
                    }
                    // State is applied before the callback in fourth runs.
                    holder.applyState(0, third as ConstraintLayout?)
                    (fourth as () -> Unit).invoke()
                }
            }
            3 -> {
                // Type 3 fades the header view and the container to alpha 0 and skips whichever
                // one is null.
                val header = (second as PostModeNestHeaderComponent).headerView.value as View?
                if (header != null) {
                    ViewUtils5.setAlpha(header, 0.0f)
                }
                val container = third as BattleTaskContainer?
                if (container != null) {
                    ViewUtils5.setContainerAlpha(container, 0.0f)
                }
            }
            else -> {
            }
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
        when (type) {
            0 -> {
                LiveViewUtils.hide((fourth as ButtonHolder).iconImage)
            }
            3 -> {
                (first as (() -> Unit)?)?.invoke()
            }
            else -> {
            }
        }
    }
}
