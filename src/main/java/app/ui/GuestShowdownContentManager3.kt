/*
 * Plays a start and an end animation on two _154m views as the guest showdown status changes.
 * onStatusChanged branches on the status. Status 2 hides an idle, visible start view and marks
 * "lottie_start". Status 4 does the same for the end view with "lottie_end" and then calls
 * flags.clearAll(). Status 1 and 3 play an animation only if the matching flag is set, and unmark
 * it first. playAnimation resets the view's animator listeners and then either loads the file
 * through ImageLoader9 or shows the view and plays it at once.
 */
package app.ui

import X._154m
import anim.AnimatorEndListener
import android.view.ViewGroup
import kotlin.jvm.internal.AwS622S0100000_26

class GuestShowdownContentManager3(viewGroup: ViewGroup, timestampCache: TimestampCacheImpl) :
    GuestShowdownPanel(viewGroup, timestampCache) {
    /**
     * Both views start null and may stay null; the status branches skip a null view before hiding
     * it.
     */
    var startView: _154m? = null
    var endView: _154m? = null
    /**
     * When true for the matching file, playAnimation skips loading and plays the view straight
     * away.
     */
    var startReady = false
    var endReady = false

    override fun updateHint(time: Long) {
    }

    /**
     * The log texts name the handled values: 1 ready, 2 ongoing, 3 calculating, 4 punishment
     * period and 5 closed. Any other value returns without doing anything.
     */
    override fun onStatusChanged(status: Int) {
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status != 4) {
                        if (status == 5) {
                            Logger26.info(
                                "GuestShowdownContentManager",
                                "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_CLOSED"
                            )
                            this.flags.clearAll()
                            return
                        }
                        return
                    }
                    // A visibility of 0 is View.VISIBLE, so the end view is hidden only while it
                    // is shown and not animating.
                    if (this.endView != null && !this.endView!!.isAnimating && this.endView!!.visibility == 0) {
                        Logger26.info(
                            "GuestShowdownContentManager",
                            "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_PUNISHMENT_PERIOD"
                        )
                        val view: _154m? = this.endView
                        if (view != null) {
                            ViewHider.hide(view)
                        }
                        this.flags.mark("lottie_end")
                    }
                    this.flags.clearAll()
                    return
                }
                Logger26.info(
                    "GuestShowdownContentManager",
                    "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_CALCULATING"
                )
                if (this.flags.getBoolean(0L, "lottie_end", false)) {
                    this.flags.unmark("lottie_end")
                    playAnimation(this.endView, "guest_showdown_end.zip")
                    return
                }
                return
            } else if (this.startView != null && !this.startView!!.isAnimating && this.startView!!.visibility == 0) {
                Logger26.info(
                    "GuestShowdownContentManager",
                    "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_ONGOING"
                )
                val view: _154m? = this.startView
                if (view != null) {
                    ViewHider.hide(view)
                }
                // The status 1 branch reads this flag and plays the start animation only if it was
                // set here.
                this.flags.mark("lottie_start")
                return
            } else {
                return
            }
        } else {
            Logger26.info(
                "GuestShowdownContentManager",
                "[tryRefreshUI] GUEST_SHOWDOWN_STATUS_READY"
            )
            if (this.flags.getBoolean(0L, "lottie_start", false)) {
                this.flags.unmark("lottie_start")
                playAnimation(this.startView, "guest_showdown_start.zip")
                return
            }
            return
        }
    }

    fun playAnimation(animationView: _154m?, fileName: String) {
        animationView?.let {
            // Clearing the listeners first keeps repeated calls from stacking AnimatorEndListener
            // instances on the same view.
            it.removeAllAnimatorListeners()
            it.clearAnimation()
            it.addAnimatorListener(AnimatorEndListener(it, 1))
        }
        // Loads the animation first unless it is already marked as ready
        if ((fileName != "guest_showdown_start.zip" || !this.startReady) && (fileName != "guest_showdown_end.zip" || !this.endReady)) {
            ImageLoader9.load(
                animationView,
                "tiktok_live_interaction_normal_4",
                fileName,
                false,
                LottieLoadListener4(animationView, fileName, AwS622S0100000_26(this, 50))
            )
        } else if (animationView != null) {
            // 0 is the value of View.VISIBLE, so the view is made visible before playAnimation
            // starts it.
            ViewVisibility4.applyVisibility(0, animationView)
            animationView.playAnimation()
        }
    }
}
