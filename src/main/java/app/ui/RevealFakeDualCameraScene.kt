/*
 * Builds a full-screen frame holding a center-cropped background image and a bordered, rounded
 * foreground image, both hidden at first. Once the view exists, it binds the background and
 * foreground bitmaps from the ShootState view model to those two images. onStop hides both again
 * and restores the foreground's scale to 1 on both axes.
 */
package app.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * 双拍 Scene
 */
class RevealFakeDualCameraScene : BaseFragment<ShootState, ShootActions>() {
    /**
     * Kept as fields so the state bindings and onStop can reach the views; they are null until
     * onCreateView runs.
     */
    private var foregroundView: RoundedImageView? = null
    private var backgroundImageView: AppCompatImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val threeOps = FrameLayout(requireSceneContext())
        threeOps.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Added first, so the background is drawn beneath the foreground in the frame.
        AppCompatImageView(requireSceneContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            backgroundImageView = this
        }.also { threeOps.addView(it) }
        RoundedImageView(requireSceneContext()).apply {
            // FIT_XY stretches the photo to the foreground's bounds, unlike the cropped
            // background.
            scaleType = ImageView.ScaleType.FIT_XY
            // The old visibility is read before it is set to GONE, and both values are handed to
            // VisibilityAnimator.
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.setVisibility(oldVisibility, View.GONE, this)
            setBorder(
                Paint().apply {
                    // Alpha 51 of 255 gives a white border about 20% opaque, stroked 2 dp wide.
                    color = Color.argb(51, 255, 255, 255)
                    strokeWidth = 2.dp.toFloat()
                }
            )
            foregroundView = this
        }.also { threeOps.addView(it) }
        return threeOps
    }

    override fun onStop() {
        backgroundImageView?.visibility = View.GONE
        foregroundView?.run {
            ViewUtils.prepareForAnimation(this@run)
            // Both axes return to 1, the unscaled size, before the view is hidden.
            this@run.scaleX = 1f
            ViewUtils.prepareForAnimation(this@run)
            this@run.scaleY = 1f
            val oldVisibility = visibility
            visibility = View.GONE
            VisibilityAnimator.setVisibility(oldVisibility, View.GONE, this)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null ConsumeOnce passes null to setImageBitmap, leaving the view without a bitmap.
        bindState(viewModel, ShootState::backgroundBitmapReady) { bitmap ->
            backgroundImageView?.setImageBitmap(bitmap?.value)
        }
        bindState(viewModel, ShootState::foregroundBitmapReady) { bitmap ->
            foregroundView?.setImageBitmap(bitmap?.value)
        }
    }
}
