/*
 * Reacts to follow-status emissions for a seller module view holder and picks one of five handlers
 * by kind. Each handler casts the emitted value to FollowStatus and ignores it unless its userId
 * equals the uid of the User in captured0. On a match it copies the new status into that User,
 * then updates the view holder in captured1: FOLLOWED switches it to the followed look, UNFOLLOW
 * re-binds it from the module object in captured2, and any other status changes only the User.
 * Kinds 0 and 1 drive the V2 holder, kind 2 animates the V3 holder, and kinds 3 and 4 drive the
 * base holder. The captured fields must hold the types the kind expects, or the casts throw.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Observer
import X.FollowStatus2
import X.ViewVisibility4
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

/**
 * The creator sets the captured fields, and every change reads them. The kind is fixed at
 * construction and picks the handler; a kind outside 0..4 makes onChanged do nothing.
 */
class FollowStatusObserver(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Kind 0 puts the V2 holder in its followed state, or redraws it from the module object for
     * UNFOLLOW.
     */
    private fun onV2FollowChangedFirst(value: Any?) {
        val status = value as FollowStatus
        val user = captured0 as User
        // Events for other users are dropped, so the User's followStatus keeps the last matching
        // value.
        if (status.userId == user.uid) {
            user.followStatus = status.followStatus
            val followStatus = status.followStatus
            if (followStatus == FollowStatus2.FOLLOWED.value) {
                (captured1 as USSESSellerModuleV2VH).showFollowedState()
            } else if (followStatus == FollowStatus2.UNFOLLOW.value) {
                (captured1 as USSESSellerModuleV2VH).showUnfollowState(captured2 as USSESSellerModuleVO)
            }
        }
    }
    /**
     * Kind 1 runs exactly the same steps as kind 0.
     */
    private fun onV2FollowChangedSecond(value: Any?) {
        val status = value as FollowStatus
        val user = captured0 as User
        if (status.userId == user.uid) {
            user.followStatus = status.followStatus
            val followStatus = status.followStatus
            if (followStatus == FollowStatus2.FOLLOWED.value) {
                (captured1 as USSESSellerModuleV2VH).showFollowedState()
            } else if (followStatus == FollowStatus2.UNFOLLOW.value) {
                (captured1 as USSESSellerModuleV2VH).showUnfollowState(captured2 as USSESSellerModuleVO)
            }
        }
    }
    /**
     * Kind 2 swaps the secondary text for the tertiary one on FOLLOWED. It then runs a 300 ms
     * integer ValueAnimator from the IM button's width to the width of the view with id mzv, and
     * WidthUpdateListener receives each step.
     */
    private fun onV3FollowChanged(value: Any?) {
        val status = value as FollowStatus
        val user = captured0 as User
        if (status.userId == user.uid) {
            user.followStatus = status.followStatus
            val followStatus = status.followStatus
            if (followStatus == FollowStatus2.FOLLOWED.value) {
                val viewHolder = captured1 as USSESSellerModuleV3VH
                val imButton = viewHolder.getImButton()
                // A missing button starts the animation at 0. For example, a target width of 240
                // animates from 0 to 240.
                val currentWidth = imButton?.width ?: 0
                val secondaryView = viewHolder.getSecondaryTextView()
                if (secondaryView != null) {
                    // The 4 passed here and the 0 passed below equal View.INVISIBLE and
                    // View.VISIBLE.
                    ViewVisibility4.setVisibility(4, secondaryView)
                }
                val targetView = viewHolder.itemView.findViewById<View>(R.id.mzv)
                // Widths are read as currently laid out, and a view that has not been measured yet
                // reports 0.
                val targetWidth = targetView.width
                val tertiaryView = viewHolder.getTertiaryTextView()
                if (tertiaryView != null) {
                    ViewVisibility4.setVisibility(0, tertiaryView)
                }
                val animator = ValueAnimator.ofInt(currentWidth, targetWidth)
                animator.setDuration(300L)
                animator.addUpdateListener(WidthUpdateListener(viewHolder, currentWidth, targetWidth, 0))
                animator.start()
            } else if (followStatus == FollowStatus2.UNFOLLOW.value) {
                (captured1 as USSESSellerModuleV3VH).bindFollowState(captured2 as USSESSellerModuleVO)
            }
        }
    }
    /**
     * Kinds 3 and 4 hand the follow case to startWidthAnimation and the unfollow case to
     * updateFollowState with the module object.
     */
    private fun onVhFollowChangedFirst(value: Any?) {
        val status = value as FollowStatus
        val user = captured0 as User
        if (status.userId == user.uid) {
            user.followStatus = status.followStatus
            val followStatus = status.followStatus
            if (followStatus == FollowStatus2.FOLLOWED.value) {
                (captured1 as USSESSellerModuleVH).startWidthAnimation()
            } else if (followStatus == FollowStatus2.UNFOLLOW.value) {
                (captured1 as USSESSellerModuleVH).updateFollowState(captured2 as USSESSellerModuleVO)
            }
        }
    }
    private fun onVhFollowChangedSecond(value: Any?) {
        val status = value as FollowStatus
        val user = captured0 as User
        if (status.userId == user.uid) {
            user.followStatus = status.followStatus
            val followStatus = status.followStatus
            if (followStatus == FollowStatus2.FOLLOWED.value) {
                (captured1 as USSESSellerModuleVH).startWidthAnimation()
            } else if (followStatus == FollowStatus2.UNFOLLOW.value) {
                (captured1 as USSESSellerModuleVH).updateFollowState(captured2 as USSESSellerModuleVO)
            }
        }
    }

    /**
     * The value reaches the handlers unchecked, and each handler casts it, so a null or
     * other-typed emission makes the cast throw.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> onV2FollowChangedFirst(value)
            1 -> onV2FollowChangedSecond(value)
            2 -> onV3FollowChanged(value)
            3 -> onVhFollowChangedFirst(value)
            4 -> onVhFollowChangedSecond(value)
        }
    }
}
