/*
 * Prepares the avatar view of the enlarge screen when its animation starts: it sets scale, size,
 * content size and position from the activity's transition config, then loads the avatar for the
 * current user. The end, cancel and repeat callbacks do nothing, so nothing is restored afterward.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.profile.business.ur.enlarge.EnlargeAvatarActivity

/**
 * 头像放大动画的监听器。
 *
 * 动画开始时把头像视图还原到起始的缩放比例、尺寸和位置，
 * 并按当前用户的 uid 加载头像；其余回调不做处理。
 */
class EnlargeAvatarAnimListener(
    @JvmField val activity: EnlargeAvatarActivity,
    @JvmField val scale: Float,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        val scaleXView: View = activity.avatarView
        // Both axes get the inverse of the config scale; a config scale of 2 gives 0.5, and 0
        // gives infinity.
        val scaleX = 1.0F / activity.transitionConfig.scale
        ViewChecks.checkView(scaleXView)
        scaleXView.setScaleX(scaleX)
        val scaleYView: View = activity.avatarView
        val scaleY = 1.0F / activity.transitionConfig.scale
        ViewChecks.checkView(scaleYView)
        scaleYView.setScaleY(scaleY)
        val sizedView: View = activity.avatarView
        val layoutParams = sizedView.getLayoutParams()
        // A view without layout params makes the start callback throw instead of skipping the
        // resize.
        if (layoutParams == null) {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }

        layoutParams.width = activity.transitionConfig.width
        layoutParams.height = activity.transitionConfig.height
        ViewUtils.setLayoutParams(sizedView, layoutParams)
        val avatarView: AvatarComponentView = activity.avatarView
        // The first size comes from this listener's own scale argument, the second from the config
        // height.
        avatarView
            .setSizes(
                DimensionUtils2.toPx(this.scale),
                DpConverter2.dp(activity.transitionConfig.height, activity),
            )
        val xView: View = activity.avatarView
        val x = activity.transitionConfig.offsetX
        ViewChecks.checkView(xView)
        xView.setX(x)
        val yView: View = activity.avatarView
        val y = activity.transitionConfig.offsetY
        ViewChecks.checkView(yView)
        yView.setY(y)
        val user = activity.user

        // The avatar loads only when both a user and its uid exist; the user is read from the
        // activity again for the call.
        if (user != null) {
            val uid = user.getUid()
            if (uid != null) {
                val loadingView = activity.avatarView
                loadingView.loadAvatar(activity as Context, activity.user, uid, null as String?, false, true)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
