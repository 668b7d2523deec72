/*
 * Stacks up to three centred, cropped images, one per task of a PublishTaskChain. The mid task
 * goes to primaryImage, the top task to secondaryImage, and, for a RemoveWithAnimationTask, the
 * bottom task to tertiaryImage. Image views are created on first need and reused on later binds.
 * Each bind expects primary at child index 0, secondary at 1 and tertiary at 2. A view found
 * anywhere else is detached and re-added: primary is appended last and drawn on top, the others
 * are inserted at index 0 and drawn beneath. In the remove case the primary image is dropped and
 * the rotate animator is restarted.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS561S0100000_34

class MusicThumbnailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var primaryImage: ImageView? = null
    private var secondaryImage: ImageView? = null
    private var tertiaryImage: ImageView? = null
    private val rotateAnimator = LazyFactory2.lazy(AwS561S0100000_34(this, 834))

    /**
     * Every image view is 27dp by 36dp, converted to whole pixels.
     */
    fun createImageView(): RoundedImageView {
        val imageView = RoundedImageView(getContext(), null)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        val layoutParams = FrameLayout.LayoutParams(
                DimensionUtils2.toPixelSize(DpConverter2.dpToPx(27)),
                DimensionUtils2.toPixelSize(DpConverter2.dpToPx(36))
        )
        // Gravity 17 is CENTER_VERTICAL | CENTER_HORIZONTAL, so each image sits in the middle of
        // the frame.
        layoutParams.gravity = 17
        ViewAttachTracker.trackView(imageView)
        imageView.setLayoutParams(layoutParams)
        return imageView
    }

    private fun getRotateAnimation(): ValueAnimator? {
        // Reading the value builds the animator on first use, and it may be null.
        return rotateAnimator.value as ValueAnimator?
    }

    fun bind(publishTaskChain: PublishTaskChain) {
        val midTaskChain = publishTaskChain.getMidTask()
        // With no mid task, the primary image keeps its previous bitmap and position.
        if (midTaskChain != null) {
            var imageView2 = primaryImage
            if (imageView2 == null) {
                imageView2 = createImageView()
            }
            ViewUtils5.setOffset(imageView2, 0.0f)
            primaryImage = imageView2
            // Re-attach only when the view is not already the first child
            val indexOf = SequenceUtils.indexOf(ViewGroupSequence(this), imageView2)
            if (indexOf != 0) {
                val parent: ViewParent? = imageView2.parent
                // A view that already has a parent must be detached before addView, or Android
                // throws.
                if (parent is ViewGroup) {
                    ViewUtils5.removeFromParent(imageView2, parent)
                }
                addView(imageView2)
            }
            imageView2.setImageBitmap(midTaskChain.getBitmap())
        }

        val topTaskChain = publishTaskChain.getTopTask()
        if (topTaskChain != null) {
            var imageView3 = secondaryImage
            if (imageView3 == null) {
                imageView3 = createImageView()
            }
            ViewUtils5.setOffset(imageView3, 18.0f)
            secondaryImage = imageView3
            val indexOf2 = SequenceUtils.indexOf(ViewGroupSequence(this), imageView3)
            if (indexOf2 != 1) {
                val parent3: ViewParent? = imageView3.parent
                if (parent3 is ViewGroup) {
                    ViewUtils5.removeFromParent(imageView3, parent3)
                }
                addView(imageView3, 0)
            }
            imageView3.setImageBitmap(topTaskChain.getBitmap())
        }

        // Only a RemoveWithAnimationTask fills the third slot and removes the primary image.
        if (publishTaskChain is RemoveWithAnimationTask) {
            val bottomTaskChain = publishTaskChain.bottomTask
            if (bottomTaskChain != null) {
                var imageView4 = tertiaryImage
                if (imageView4 == null) {
                    imageView4 = createImageView()
                }
                ViewUtils5.setOffset(imageView4, 18.0f)
                tertiaryImage = imageView4
                val indexOf3 = SequenceUtils.indexOf(ViewGroupSequence(this), imageView4)
                if (indexOf3 != 2) {
                    val parent5: ViewParent? = imageView4.parent
                    if (parent5 is ViewGroup) {
                        ViewUtils5.removeFromParent(imageView4, parent5)
                    }
                    addView(imageView4, 0)
                }
                imageView4.setImageBitmap(bottomTaskChain.getBitmap())
            }
            val imageView5 = primaryImage
            if (imageView5 != null) {
                // The removal is recorded before removeView runs.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, imageView5)
                removeView(imageView5)
            }
            val rotateAnimation = getRotateAnimation()
            if (rotateAnimation != null) {
                // Cancelling first stops any run in progress, so each bind starts the rotation
                // over.
                rotateAnimation.cancel()
            }
            val rotateAnimation2 = getRotateAnimation()
            if (rotateAnimation2 != null) {
                rotateAnimation2.start()
            }
        }
    }
}
