/*
 * Animates one like icon along a BezierPath inside a LikeAnimationView, starting as soon as it is
 * constructed. The constructor borrows an ImageView and a path from the host's pools, or creates
 * them. It then plays a frame-index animator that moves and shrinks the icon, together with
 * optional fade-in and fade-out animators. When the position animator ends, the view and path
 * return to the host's pools and the particle leaves activeItems.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.roundToInt
import kotlin.random.Random

class LikeParticle(
    view: LikeAnimationView,
    bitmap: Bitmap,
    startPoint: PointF,
    controlPoint: PointF,
    endPoint: PointF,
    val isHighlight: Boolean
) {
    val particle: BezierPath
    val animator: AnimatorSet
    var imageView: ImageView? = null
    val outerRect = RectF()
    val innerRect = RectF()
    val startScale = 1.0f
    /**
     * The last alpha written by either fade animator, as a fraction from 0 to 1.
     */
    var currentAlpha = 1.0f

    init {
        // Frames run at 60 per second, so 2000 ms gives 120 frames, indexed 0 to 119.
        val totalFrames = (((view.getTotalDurationOptimization() / 1000.0f) * 60.0f).roundToInt())
        val pooledImageView = view.imageViewPool.acquire()
        imageView = pooledImageView
        // With no pooled view, a new FIT_CENTER ImageView is added to the host at ICON_SIZE.
        if (pooledImageView == null) {
            val imageView = ImageView(view.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            imageView.let {
                this.imageView = it
                view.addView(
                    it,
                    ViewGroup.LayoutParams(
                        LikeAnimationConstants.ICON_SIZE,
                        LikeAnimationConstants.ICON_SIZE
                    )
                )
            }
        }

        imageView?.also { imageView ->
            if (view.likeBitmapOptEnabled) {
                // Skip re-setting the bitmap when the pooled view already shows it
                val drawable = imageView.drawable as? BitmapDrawable
                val existingBitmap = drawable?.bitmap
                // The bitmap is set only when the view has none, when its bitmap is recycled, or
                // when it differs from the requested one.
                if (existingBitmap == null || existingBitmap.isRecycled || existingBitmap != bitmap) {
                    imageView.setImageBitmap(bitmap)
                }
            } else {
                imageView.setImageBitmap(bitmap)
            }
            imageView.layoutParams.height = LikeAnimationConstants.ICON_SIZE
            imageView.layoutParams.width = LikeAnimationConstants.ICON_SIZE
        }

        val pooledParticle = if (isHighlight) view.highlightPool.acquire() else view.normalPool.acquire()
        // A pooled path is used as it is. The given points and frame count are used only when the
        // matching pool is empty.
        particle = pooledParticle ?: BezierPath(startPoint, endPoint, controlPoint, totalFrames)

        val previousVisibility = view.visibility
        // The host is made visible before the animation starts, and its attach info is recomputed
        // for the change.
        view.visibility = View.VISIBLE
        AttachInfoRecomputeHelper.recompute(previousVisibility, View.VISIBLE, view)

        val animatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()

        // This animator interpolates frame indices, not alpha.
        val positionAnimator = AnimatorFactory.createAlphaAnimator(0, totalFrames - 1).apply {
            setFrameInterval(view.likeState.frameInterval)
            duration = view.getTotalDurationOptimization()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                val particlePoint = particle.getPoint(value)
                val progress = value / (totalFrames - 1).toFloat()
                // Scale shrinks linearly from startScale down to 0.3 of it: frame 60 of 0..119
                // gives progress of about 0.504 and scale of about 0.647.
                val scale = (1.0f - 0.7f * progress) * startScale
                imageView?.let { currentImageView ->
                    val drawableWidth = currentImageView.drawable?.intrinsicWidth ?: 0
                    val drawableHeight = currentImageView.drawable?.intrinsicHeight ?: 0
                    // The icon is centered on the path point at the drawable's intrinsic size
                    // times scale. Without a drawable it shrinks to a point.
                    innerRect.set(0f, 0f, drawableWidth * scale, drawableHeight * scale)
                    outerRect.set(
                        particlePoint.x - innerRect.width() / 2f,
                        particlePoint.y - innerRect.height() / 2f,
                        particlePoint.x + innerRect.width() / 2f,
                        particlePoint.y + innerRect.height() / 2f
                    )
                    currentImageView.layout(
                        outerRect.left.roundToInt(),
                        outerRect.top.roundToInt(),
                        outerRect.right.roundToInt(),
                        outerRect.bottom.roundToInt()
                    )
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.activeItems.remove(this@LikeParticle)
                    // Clearing the reference makes this particle's remaining listeners skip the
                    // view once it is back in the pool.
                    imageView?.let { currentImageView ->
                        view.imageViewPool.release(currentImageView)
                        imageView = null
                    }
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The target pool is chosen from likeState.enabled when the animation ends. If
                    // that flag changed meanwhile, the path goes to a different pool than it came
                    // from.
                    if (view.likeState.enabled && isHighlight) {
                        view.highlightPool.release(particle)
                    } else {
                        view.normalPool.release(particle)
                    }
                }
            })
        }
        animators.add(positionAnimator)

        currentAlpha = 1.0f
        if (!view.likeState.removeBottomAlpha) {
            val alphaAnimator = AnimatorFactory.createAlphaAnimator(view.getAppearAlphaStart(), view.getAppearAlphaEnd()).apply {
                setFrameInterval(view.likeState.frameInterval)
                duration = view.getIconAlphaDurationOptimization()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    currentAlpha = value / 255.0f
                    imageView?.alpha = currentAlpha
                }
            }
            animators.add(alphaAnimator)

            // Fade-out begins at a random point between a third and 55% of the total. For 2000 ms
            // the delay is in [666, 1100), and the duration is the remainder, so the fade ends
            // with the movement. When truncation leaves no range, delayMax is used.
            val delayMin = (view.getTotalDurationOptimization() / 3.0f).toInt()
            val delayMax = (view.getTotalDurationOptimization() * 0.55f).toInt()
            val delay = if (delayMin < delayMax) {
                Random.nextInt(delayMin, delayMax).toLong()
            } else {
                delayMax.toLong()
            }

            val disappearAnimator = AnimatorFactory.createAlphaAnimator(view.getDisappearAlphaStart(), view.getDisappearAlphaEnd()).apply {
                setFrameInterval(view.likeState.frameInterval)
                duration = view.getTotalDurationOptimization() - delay
                startDelay = delay
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    currentAlpha = value / 255.0f
                    imageView?.alpha = currentAlpha
                }
            }
            animators.add(disappearAnimator)
        } else {
            // Without the fade animators the icon keeps a single alpha: alphaRatio when it is
            // valid, otherwise fully opaque.
            imageView?.let { currentImageView ->
                ViewUtils.setViewAlpha(currentImageView, view.applyAlpha(255) / 255.0f)
            }
        }

        animatorSet.playTogether(animators)
        animatorSet.start()
        // Assigned only after start(). The host's clear() cancels the set through this field.
        animator = animatorSet
    }
}
