/*
 * Dispatches Animator callbacks by caseIndex to one of three owners. Case 0 runs a
 * TabIndicatorState finish callback only after an uncancelled end. Case 1 sets an AlphaHost view's
 * alpha and clears the host's currentListener. Case 2 shows or hides a FriendsTabLayoutAbility tab
 * container. The target is cast inside each case, so caseIndex must match the target's type or a
 * ClassCastException is thrown; flag is state shared across one instance's callbacks.
 */
package anim

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.friendstab.ability.FriendsTabLayoutAbility
import app.ui.AlphaHost
import app.ui.TabIndicatorState
import app.ui.ViewUtils5

/**
 * Animator listener shared by several components; [caseIndex] selects the behaviour
 * and [target] is the owning object.
 */
open class FlagAnimatorListener : Animator.AnimatorListener {
    @JvmField
    val caseIndex: Int

    @JvmField
    var target: Any?

    // Case 0: set when the animation was cancelled; otherwise the show/hide flag.
    @JvmField
    var flag: Boolean = false

    /**
     * This constructor leaves flag false, which is the uncancelled starting state case 0 needs.
     */
    constructor(state: TabIndicatorState?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = state
    }

    constructor(flag: Boolean, target: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.flag = flag
        this.target = target
    }

    final override fun onAnimationCancel(animator: Animator) {
        when (caseIndex) {
            0 -> {
                flag = true
            }
            1 -> {
                // Clearing only when the host still points at this listener keeps a newer listener
                // the host installed from being dropped by a stale cancel.
                if ((target as AlphaHost).currentListener == this) {
                    (target as AlphaHost).currentListener = null
                }
            }
            else -> return
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (caseIndex) {
            0 -> {
                // The callback only runs when the animation was not cancelled.
                if (!flag) {
                    val function: (() -> Unit)? = (target as TabIndicatorState).onAnimationFinished
                    if (function != null) {
                        function.invoke()
                    }
                }
                // Android calls onAnimationCancel before onAnimationEnd, so a cancel sets flag
                // true, this end skips the callback, and the reset lets the listener serve a later
                // run.
                flag = false
            }
            1 -> {
                // Here flag true means hiding, so the view ends at alpha 0; when flag is false,
                // onAnimationStart sets alpha to 1 instead.
                if (flag) {
                    val view: View? = (target as AlphaHost).view
                    if (view != null) {
                        ViewUtils5.setAlpha(view, 0.0f)
                    }
                }
                if ((target as AlphaHost).currentListener == this) {
                    (target as AlphaHost).currentListener = null
                }
            }
            2 -> {
                val group: ViewGroup? = (target as FriendsTabLayoutAbility).tabContainer
                // 0 is View.VISIBLE and 8 is View.GONE; when hiding, the container is gone only at
                // the end, so it stays visible while animating.
                ViewUtils5.applyVisibility(if (flag) 0 else 8, group)
            }
            else -> return
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
    }

    final override fun onAnimationStart(animator: Animator) {
        when (caseIndex) {
            1 -> {
                if (!flag) {
                    val view: View? = (target as AlphaHost).view
                    if (view != null) {
                        ViewUtils5.setAlpha(view, 1.0f)
                    }
                }
            }
            2 -> {
                if (flag) {
                    ViewUtils5.applyVisibility(0, (target as FriendsTabLayoutAbility).tabContainer)
                }
            }
            else -> return
        }
    }
}
