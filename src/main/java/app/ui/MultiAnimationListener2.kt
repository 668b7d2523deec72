package app.ui

import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.MultiAnimatorListener
import com.bytedance.android.livesdk.broadcast.LiveCoverCameraTypeChannel
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment
import com.ss.android.ugc.aweme.kids.choosemusic.fragment.BaseChooseMusicFragment
import kotlin.jvm.internal.AFwS202S0000000_24
import com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment as ProfileLiveCoverCameraFragment
import com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraTypeChannel as ProfileLiveCoverCameraTypeChannel

class MultiAnimationListener2(@JvmField var target: Any?, @JvmField val kind: Int) : Animation.AnimationListener {
    private fun onAnimationEnd0(animation: Animation?) {
        val layout = target as SwipeRefreshLayout
        if (layout.mRefreshing) {
            layout.mProgress.setAlpha(MAX_ALPHA)
            with(target as SwipeRefreshLayout) {
                mProgress.start()
                if (mNotify) {
                    if (mListener != null) {
                        mListener.onRefresh()
                    }
                }
                mCurrentTargetOffsetTop = mCircleView.top
            }
        } else {
            layout.reset()
        }
    }

    private fun onAnimationEnd1(animation: Animation?) {
        val layout = target as SwipeRefreshLayout
        if (!layout.mScale) {
            with(layout) {
                mScaleDownAnimation = ScaleAnimation(layout)
                mScaleDownAnimation.duration = 150L
                val circleView = mCircleView
                circleView.mListener = null
                circleView.clearAnimation()
                mCircleView.startAnimation(mScaleDownAnimation)
            }
        }
    }

    private fun onAnimationEnd2(animation: Animation?) {
        // target is the listener of kind 3 that scheduled this one
        ((target as MultiAnimationListener2).target as ActionButton4).setActive(false)
        val container = ((target as MultiAnimationListener2).target as ActionButton4).starContainer
        val visibility = container.visibility
        container.visibility = 8
        VisibilityTracker.onVisibilityChanged(visibility, 8, container)
    }

    private fun onAnimationEnd3(animation: Animation?) {
        val button = target as ActionButton4
        if (!button.isAnimating) {
            val listener = MultiAnimationListener2(this, 2)
            button.containerAnimation = ContainerAnimation(button)
            button.containerAnimation.duration = 150L
            val container = button.starContainer
            container.animationListener = listener
            container.clearAnimation()
            button.starContainer.startAnimation(button.containerAnimation)
        }
    }

    private fun onAnimationEnd4(animation: Animation?) {
        val listener = target as MultiAnimatorListener
        ViewUtils2
                .applyVisibility(8, (listener.target as BaseChooseMusicFragment).cancelChooseMusicContainer)
    }

    private fun onAnimationEnd5(animation: Animation?) {
        val layout = target as RefreshLayout3
        if (layout.isRefreshing) {
            layout.refreshHeader.setRefreshing(false)
            with(target as RefreshLayout3) {
                loadingDrawable.ring.alpha = MAX_ALPHA
                if (isRefreshEnabled) {
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh()
                    }
                    if (animationHelper != null) {
                        animationHelper.refresh()
                    }
                }
            }
            (target as RefreshLayout3).isRefreshAnimating = false
        } else {
            layout.finish()
        }
    }

    private fun onAnimationEnd6(animation: Animation?) {
        val layout = target as RefreshLayout3
        if (!layout.isHidden) {
            val ca: Animation = ContainerFadeAnimation(layout)
            ca.duration = 150L
            layout.startAnimation(ca)
        }
    }

    private fun onAnimationEnd7(animation: Animation?) {
        val value = (target as ProfileLiveCoverCameraFragment).controlsLayoutDelegate.value as LinearLayout?
        if (value != null) {
            ViewUtils2.setViewAlpha(value, 1.0f)
        }
        val fragment = target as ProfileLiveCoverCameraFragment
        val channel = fragment.dataChannel
        if (channel != null) {
            val state = fragment.cameraState
            val facing = if (state != null) state.cameraFacing else 0
            channel.putValue(ProfileLiveCoverCameraTypeChannel::class.java, 1 - facing)
        }
    }

    private fun onAnimationEnd8(animation: Animation?) {
        if (!EffectOptimizationFlags.isOptimizationEnabled()) return
        val controller = target as CaptureOverlayController
        if (!controller.isShown) {
            controller.progressAnimator.update(AFwS202S0000000_24.`get$arr$`(504))
        }
    }

    private fun onAnimationEnd9(animation: Animation?) {
        (target as Function0<*>).invoke()
    }

    private fun onAnimationEnd10(animation: Animation?) {
        val layout = (target as LiveCoverCameraFragment).controlsLayout()
        if (layout != null) {
            ViewUtils2.setViewAlpha(layout, 1.0f)
        }
        val fragment = target as LiveCoverCameraFragment
        fragment.dataChannel!!.putValue(LiveCoverCameraTypeChannel::class.java, 1 - fragment.cameraState!!.cameraFacing)
    }

    private fun onAnimationStart0(animation: Animation?) {
    }

    private fun onAnimationStart1(animation: Animation?) {
    }

    private fun onAnimationStart2(animation: Animation?) {
    }

    private fun onAnimationStart3(animation: Animation?) {
    }

    private fun onAnimationStart4(animation: Animation?) {
    }

    private fun onAnimationStart5(animation: Animation?) {
    }

    private fun onAnimationStart6(animation: Animation?) {
    }

    private fun onAnimationStart7(animation: Animation?) {
        val value = (target as ProfileLiveCoverCameraFragment).controlsLayoutDelegate.value as LinearLayout?
        if (value != null) {
            ViewUtils2.setViewAlpha(value, 0.5f)
        }
    }

    private fun onAnimationStart8(animation: Animation?) {
    }

    private fun onAnimationStart9(animation: Animation?) {
    }

    private fun onAnimationStart10(animation: Animation?) {
        val layout = (target as LiveCoverCameraFragment).controlsLayout()
        if (layout != null) {
            ViewUtils2.setViewAlpha(layout, 0.5f)
        }
    }

    private fun onAnimationRepeat0(animation: Animation?) {
    }

    private fun onAnimationRepeat1(animation: Animation?) {
    }

    private fun onAnimationRepeat2(animation: Animation?) {
    }

    private fun onAnimationRepeat3(animation: Animation?) {
    }

    private fun onAnimationRepeat4(animation: Animation?) {
    }

    private fun onAnimationRepeat5(animation: Animation?) {
    }

    private fun onAnimationRepeat6(animation: Animation?) {
    }

    private fun onAnimationRepeat7(animation: Animation?) {
    }

    private fun onAnimationRepeat8(animation: Animation?) {
    }

    private fun onAnimationRepeat9(animation: Animation?) {
    }

    private fun onAnimationRepeat10(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        when(kind) {
            0->onAnimationEnd0(animation)
            1->onAnimationEnd1(animation)
            2->onAnimationEnd2(animation)
            3->onAnimationEnd3(animation)
            4->onAnimationEnd4(animation)
            5->onAnimationEnd5(animation)
            6->onAnimationEnd6(animation)
            7->onAnimationEnd7(animation)
            8->onAnimationEnd8(animation)
            9->onAnimationEnd9(animation)
            10->onAnimationEnd10(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when(kind) {
            0->onAnimationRepeat0(animation)
            1->onAnimationRepeat1(animation)
            2->onAnimationRepeat2(animation)
            3->onAnimationRepeat3(animation)
            4->onAnimationRepeat4(animation)
            5->onAnimationRepeat5(animation)
            6->onAnimationRepeat6(animation)
            7->onAnimationRepeat7(animation)
            8->onAnimationRepeat8(animation)
            9->onAnimationRepeat9(animation)
            10->onAnimationRepeat10(animation)
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        when(kind) {
            0->onAnimationStart0(animation)
            1->onAnimationStart1(animation)
            2->onAnimationStart2(animation)
            3->onAnimationStart3(animation)
            4->onAnimationStart4(animation)
            5->onAnimationStart5(animation)
            6->onAnimationStart6(animation)
            7->onAnimationStart7(animation)
            8->onAnimationStart8(animation)
            9->onAnimationStart9(animation)
            10->onAnimationStart10(animation)
        }
    }

    companion object {
        private const val MAX_ALPHA = 255
    }
}
