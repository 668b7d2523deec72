/*
 * Moves a banner's staged animation forward when each stage ends, unless that run was cancelled.
 * Icon scale-in reveals the shimmer view and starts a shimmer if none is running. The icon shimmer
 * records, per user, that the animation was shown. Text shimmer clears the holder's animator and
 * starts the shimmer again.
 */
package app.ui

import android.animation.Animator
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class BannerAnimatorListener(
  val holder: BubbleBannerViewHolder,
  val stage: TextAnimationType
) : Animator.AnimatorListener {
  /**
   * Android calls onAnimationEnd after onAnimationCancel, so this flag stops a cancelled run from
   * moving to the next stage.
   */
  var cancelled = false

  override fun onAnimationCancel(animation: Animator) {
    cancelled = true
  }

  override fun onAnimationEnd(animation: Animator) {
    if (cancelled) return
    when (stage) {
      TextAnimationType.ICON_SCALE_IN -> {
        ViewAttachTracker.markAttached(holder.shimmerView)
        holder.shimmerView.alpha = 1.0f
        val animator = holder.animator
        // A new shimmer starts only when the holder has no animator or its animator has not
        // started.
        if (animator == null || !animator.isStarted) {
          holder.startShimmer()
        }
      }
      TextAnimationType.ICON_SHIMMER -> {
        // Remember per user that the banner animation has been shown
        val userId = pluggableSpi(CurrentUserProvider4::class.java)?.curUserId
        val store = StoreProvider.get(holder.itemView.context)
        val key = StringBuilderUtils.buildString(
          StringBuilderUtils.newBuilder().append("CustomOptionBannerDidShowAnimation_").append(userId)
        )
        store.put(true, key)
      }
      TextAnimationType.TEXT_SHIMMER -> {
        holder.animator = null
        holder.startShimmer()
      }
      TextAnimationType.TEXT_SCALE_OUT -> {}
    }
  }

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
