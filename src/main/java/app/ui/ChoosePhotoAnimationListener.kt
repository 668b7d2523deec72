/*
 * When an animation ends, either closes the photo-picking scene or starts its closing animation,
 * depending on `kind`. Kind 0 hides the dim overlay, calls `finishScene(false)` and applies an
 * activity transition. Kind 1 hides the overlay and hands off to `closeChoosePhotoSceneAnim`. Both
 * paths do nothing unless the scene's `setDimOverlay` flag is true. Animation start and repeat are
 * ignored for every kind.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.tiktok.lite.R

class ChoosePhotoAnimationListener(
    var scene: MvChoosePhotoScene,
    val kind: Int,
) : Animation.AnimationListener {

    /**
     * Kind 0 path. The overlay hide and the finish are both inside the `setDimOverlay` check, so
     * when the flag is false the scene stays open after the animation.
     */
    private fun hideDimAndFinish(listener: ChoosePhotoAnimationListener, animation: Animation?) {
        val choosePhotoScene = listener.scene
        if (choosePhotoScene.setDimOverlay) {
            val dimOverlay: View? = choosePhotoScene.dimOverlay
            if (dimOverlay != null) {
                ViewUtils2.applyVisibility(8, dimOverlay)
            }
            listener.scene.finishScene(false)
            // The transition is applied only after `finishScene` returns, and only if the scene
            // still holds an activity at that point.
            val mActivity: Activity? = listener.scene.mActivity
            if (mActivity != null) {
                ActivityComponents.applyTransition(mActivity, R.anim.a4)
            }
        }
    }

    /**
     * Kind 1 path. It has the same `setDimOverlay` gate as kind 0, but it closes through the
     * scene's own close animation instead of finishing the scene and applying a transition.
     */
    private fun hideDimAndCloseAnim(listener: ChoosePhotoAnimationListener, animation: Animation?) {
        val choosePhotoScene = listener.scene
        if (choosePhotoScene.setDimOverlay) {
            val dimOverlay: View? = choosePhotoScene.dimOverlay
            if (dimOverlay != null) {
                ViewUtils2.applyVisibility(8, dimOverlay)
            }
            listener.scene.closeChoosePhotoSceneAnim()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            0 -> hideDimAndFinish(this, animation)
            1 -> hideDimAndCloseAnim(this, animation)
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    override fun onAnimationStart(animation: Animation?) {
        when (kind) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }
}
