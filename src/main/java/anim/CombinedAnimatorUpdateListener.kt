/*
 * Routes each frame of a ValueAnimator to one of 32 static update routines, chosen by the integer
 * type fixed at construction. Each routine casts the untyped target to the one class it expects. A
 * caller creates the listener with a target and a type and registers it on an animator. On every
 * frame, onAnimationUpdate dispatches to the matching companion method, which reads animatedValue
 * or animatedFraction and writes it into layout params, padding, alpha, color, tint or progress,
 * or only invalidates a drawable. The listener keeps no state beyond target and type; only the
 * ring-alpha routine reads and writes state, and that state lives on the target. A type whose
 * routine casts to a class other than the target's throws ClassCastException on the first frame.
 */
package anim

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import app.ui.AnimatedHeightView
import app.ui.AwemeChecker
import app.ui.DarkModeChecker
import app.ui.HorizontalEmojiPanel
import app.ui.ItemParamsProvider
import app.ui.LabelViewHolder
import app.ui.LoadingDrawable
import app.ui.PollAnimator
import app.ui.PulseDrawable
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

/**
 * One update listener shared by many animations; [type] selects the update applied to [target].
 */
open class CombinedAnimatorUpdateListener(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Dispatch happens on every frame, so a type outside 0 to 31 turns each update into a no-op.
     * Because target is a var, it can be swapped between frames, and the next frame casts whatever
     * object is there at that moment.
     */
    final override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> updateKeyboardFragment(this, animator)
            1 -> updateFakeInputLottie(this, animator)
            2 -> updateEmojiPanelHeightChecked(this, animator)
            3 -> updateEmojiPanelHeight(this, animator)
            4 -> updateAvatarSize(this, animator)
            5 -> updateWaveAndRingWidth(this, animator)
            6 -> updateMusicAndWaveWidth(this, animator)
            7 -> updateRingAlpha(this, animator)
            8 -> updateAvatarAndRingSize(this, animator)
            9 -> updateRingSize(this, animator)
            10 -> updateMusicContainerWidth(this, animator)
            11 -> updateWaveContainerWidth(this, animator)
            12 -> updateCoverCornerRadius(this, animator)
            13 -> updateEndPadding(this, animator)
            14 -> updateCoverHeight(this, animator)
            15 -> updateCoverIcon(this, animator)
            16 -> updateCoverPadding(this, animator)
            17 -> updateTitleAlpha(this, animator)
            18 -> updateTitleMaxWidth(this, animator)
            19 -> updateCoverWidth(this, animator)
            20 -> invalidatePulseDrawableFirst(this, animator)
            21 -> invalidatePulseDrawableSecond(this, animator)
            22 -> updatePulseColor(this, animator)
            23 -> invalidatePulseDrawableThird(this, animator)
            24 -> invalidateLoadingDrawableFirst(this, animator)
            25 -> invalidateLoadingDrawableSecond(this, animator)
            26 -> updateLoadingColor(this, animator)
            27 -> invalidateLoadingDrawableThird(this, animator)
            28 -> updatePollProgressFirst(this, animator)
            29 -> updatePollProgressSecond(this, animator)
            30 -> updateViewHeight(this, animator)
            31 -> updateCameraProxyWidth(this, animator)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun updateKeyboardFragment(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Once the fraction passes 0.4, the fragment's view is shown (0 is View.VISIBLE) and
            // the animator is cancelled, so the remaining 60% of the run never reaches any update
            // listener. The view is null-checked because a fragment has no view before it is
            // created or after it is destroyed.
            if (animator.animatedFraction > 0.4f) {
                val view = (listener.target as NowKeyboardFragment).view
                if (view != null) {
                    ViewUtils.setViewVisibility(0, view)
                }
                animator.cancel()
            }
        }

        @JvmStatic
        fun updateFakeInputLottie(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only the final frame, at fraction 1.0 or more, hides the Lottie view with 8,
            // Android's View.GONE. Earlier frames do nothing, so this listener acts only as a
            // completion hook.
            if (animator.animatedFraction >= 1.0f) {
                val lottieView = (listener.target as CommentPanelFakeInput).lottieView
                if (lottieView != null) {
                    ViewUtils.setLottieVisibility(8, lottieView)
                }
            }
        }

        @JvmStatic
        fun updateEmojiPanelHeightChecked(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // A type check replaces a cast here, so a non-Int value such as one from a float
            // evaluator skips the frame silently instead of throwing as type 3 does.
            val animatedValue = animator.animatedValue
            if (animatedValue is Int) {
                (listener.target as HorizontalEmojiPanel).setViewHeight(animatedValue)
            }
        }

        @JvmStatic
        fun updateEmojiPanelHeight(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // This is a hard cast, so the animator must produce Int values, for example from
            // ValueAnimator.ofInt. Otherwise every frame throws.
            val intValue = animator.animatedValue as Int
            (listener.target as HorizontalEmojiPanel).setViewHeight(intValue)
        }

        @JvmStatic
        fun updateAvatarSize(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The single value sets both height and width, which keeps the avatar square: a value
            // of 48 gives 48×48. The params object is changed in place and then reapplied, and
            // nothing is applied when the avatar view is null.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.avatarView?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = intValue
                layoutParams.width = intValue
            }
            val avatarView = assem.avatarView
            if (avatarView != null) {
                ViewUtils.setAvatarLayoutParams(avatarView, layoutParams)
            }
        }

        @JvmStatic
        fun updateWaveAndRingWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The same width goes to both the wave container and the ring container, so a value of
            // 120 makes both 120 wide. Each container is null-checked and reapplied on its own, so
            // a missing one does not block the other.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.calleeWaveContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            }
            val waveContainer = assem.calleeWaveContainer
            if (waveContainer != null) {
                ViewUtils.setFrameLayoutParams(waveContainer, layoutParams)
            }
            val ringParams = assem.calleeRingContainer?.layoutParams
            if (ringParams != null) {
                ringParams.width = intValue
            }
            val ringContainer = assem.calleeRingContainer
            if (ringContainer != null) {
                ViewUtils.setFrameLayoutParams(ringContainer, ringParams)
            }
        }

        @JvmStatic
        fun updateMusicAndWaveWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // This routine mirrors type 5 with the music container taking the place of the ring
            // container. Heights are left unchanged.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.calleeMusicContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            }
            val musicContainer = assem.calleeMusicContainer
            if (musicContainer != null) {
                ViewUtils.setFrameLayoutParams(musicContainer, layoutParams)
            }
            val waveParams = assem.calleeWaveContainer?.layoutParams
            if (waveParams != null) {
                waveParams.width = intValue
            }
            val waveContainer = assem.calleeWaveContainer
            if (waveContainer != null) {
                ViewUtils.setFrameLayoutParams(waveContainer, waveParams)
            }
        }

        @JvmStatic
        fun updateRingAlpha(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The clock is read once for the check and again for the stored time, so
            // lastUpdateTime can land slightly after the compared value.
            val currentTimeMillis = System.currentTimeMillis()
            val assem = listener.target as VideoMusicCoverAssem
            // Throttle alpha updates to the assem's update interval
            if (currentTimeMillis - assem.lastUpdateTime > assem.updateIntervalMs) {
                assem.lastUpdateTime = System.currentTimeMillis()
                val ringContainer = (listener.target as VideoMusicCoverAssem).calleeRingContainer
                if (ringContainer != null) {
                    ViewUtils.setFrameAlpha(ringContainer, animator.animatedValue as Float)
                }
            }
        }

        @JvmStatic
        fun updateAvatarAndRingSize(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // This routine matches type 4 for the avatar and also resizes the ring container to
            // the same square. The ring is resized only when AwemeChecker accepts the aweme taken
            // from the assem's item params. Those params must be a VideoItemParams, or the cast
            // throws.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.avatarView?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = intValue
                layoutParams.width = intValue
            }
            val avatarView = assem.avatarView
            if (avatarView != null) {
                ViewUtils.setAvatarLayoutParams(avatarView, layoutParams)
            }
            val aweme = (ItemParamsProvider.getItemParams(assem) as VideoItemParams).aweme
            if (AwemeChecker.isSupported(aweme)) {
                val ringParams = assem.calleeRingContainer?.layoutParams
                if (ringParams != null) {
                    ringParams.width = intValue
                    ringParams.height = intValue
                }
                val ringContainer = assem.calleeRingContainer
                if (ringContainer != null) {
                    ViewUtils.setFrameLayoutParams(ringContainer, ringParams)
                }
            }
        }

        @JvmStatic
        fun updateRingSize(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Width and height both take the value, so the ring stays square and centred sizing
            // depends only on this one number.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.calleeRingContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
                layoutParams.height = intValue
            }
            val ringContainer = assem.calleeRingContainer
            if (ringContainer != null) {
                ViewUtils.setFrameLayoutParams(ringContainer, layoutParams)
            }
        }

        @JvmStatic
        fun updateMusicContainerWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only the width changes, and nothing happens when the music container is missing.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.calleeMusicContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            }
            val musicContainer = assem.calleeMusicContainer
            if (musicContainer != null) {
                ViewUtils.setFrameLayoutParams(musicContainer, layoutParams)
            }
        }

        @JvmStatic
        fun updateWaveContainerWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only the width changes. This is the wave-only counterpart of types 5 and 6.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.calleeWaveContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            }
            val waveContainer = assem.calleeWaveContainer
            if (waveContainer != null) {
                ViewUtils.setFrameLayoutParams(waveContainer, layoutParams)
            }
        }

        @JvmStatic
        fun updateCoverCornerRadius(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The radius is applied only when the cover's background is a GradientDrawable; any
            // other background, or a null one, is ignored. The value must be a Float.
            val drawable = (listener.target as VideoMusicCoverAssem).coverContainer?.background
            if (drawable is GradientDrawable) {
                drawable.cornerRadius = animator.animatedValue as Float
            }
        }

        @JvmStatic
        fun updateEndPadding(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only end padding animates, while start, top and bottom keep their current values.
            // The relative form puts end on the right in left-to-right layouts and on the left in
            // right-to-left ones.
            val view = (listener.target as VideoMusicCoverAssem).endPaddingContainer
            if (view != null) {
                view.setPaddingRelative(
                    view.paddingStart, view.paddingTop, animator.animatedValue as Int,
                    view.paddingBottom
                )
            }
        }

        @JvmStatic
        fun updateCoverHeight(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Height alone changes. Types 14 and 19 together let height and width of the cover
            // animate on separate animators.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.coverContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = intValue
            }
            val coverContainer = assem.coverContainer
            if (coverContainer != null) {
                ViewUtils.setFrameLayoutParams(coverContainer, layoutParams)
            }
        }

        @JvmStatic
        fun updateCoverIcon(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The same Int is handed to two tint helpers, with the arguments in opposite order.
            // The value is read and cast once per call.
            val assem = listener.target as VideoMusicCoverAssem
            DarkModeChecker.applyIconTint(assem.coverIcon, animator.animatedValue as Int)
            DarkModeChecker.applyIconTintReversed(animator.animatedValue as Int, assem.coverIcon)
        }

        @JvmStatic
        fun updateCoverPadding(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // One value sets all four sides, so 12 gives 12 pixels of padding on every edge.
            val view = (listener.target as VideoMusicCoverAssem).coverContainer
            if (view != null) {
                val intValue = animator.animatedValue as Int
                view.setPadding(intValue, intValue, intValue, intValue)
            }
        }

        @JvmStatic
        fun updateTitleAlpha(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Unlike the container routines, the title view is not null-checked, and the value
            // must be a Float.
            val titleView = (listener.target as VideoMusicCoverAssem).titleView
            ViewUtils.setTextAlpha(titleView, animator.animatedValue as Float)
        }

        @JvmStatic
        fun updateTitleMaxWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The value replaces the title's maximum width directly and must be an Int.
            val titleView = (listener.target as VideoMusicCoverAssem).titleView
            titleView.maxWidth = animator.animatedValue as Int
        }

        @JvmStatic
        fun updateCoverWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only the width changes; the height is left to type 14.
            val intValue = animator.animatedValue as Int
            val assem = listener.target as VideoMusicCoverAssem
            val layoutParams = assem.coverContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = intValue
            }
            val coverContainer = assem.coverContainer
            if (coverContainer != null) {
                ViewUtils.setFrameLayoutParams(coverContainer, layoutParams)
            }
        }

        /**
         * The frame only asks the drawable to redraw, and the animated value is not read. Types
         * 20, 21 and 23 do identical work here.
         */
        @JvmStatic
        fun invalidatePulseDrawableFirst(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as PulseDrawable).invalidateSelf()
        }

        /**
         * This is identical to type 20; only the drawable's invalidation is requested.
         */
        @JvmStatic
        fun invalidatePulseDrawableSecond(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as PulseDrawable).invalidateSelf()
        }

        @JvmStatic
        fun updatePulseColor(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The color is set on the paint first, and then paintAlpha is restored. Paint.setColor
            // also replaces alpha with the color's own alpha channel, so skipping the restore
            // would let the animated color's alpha override the drawable's. Non-Int values are
            // skipped.
            val animatedValue = animator.animatedValue
            if (animatedValue is Int) {
                val drawable = listener.target as PulseDrawable
                drawable.paint.color = animatedValue
                drawable.paint.alpha = drawable.paintAlpha
                drawable.color = animatedValue
            }
        }

        /**
         * This is the third invalidate-only routine for PulseDrawable, and it matches types 20 and
         * 21.
         */
        @JvmStatic
        fun invalidatePulseDrawableThird(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as PulseDrawable).invalidateSelf()
        }

        /**
         * The drawable is only invalidated so it redraws, and the animated value is unused. Types
         * 24, 25 and 27 behave the same.
         */
        @JvmStatic
        fun invalidateLoadingDrawableFirst(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as LoadingDrawable).invalidateSelf()
        }

        /**
         * This is identical to type 24.
         */
        @JvmStatic
        fun invalidateLoadingDrawableSecond(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as LoadingDrawable).invalidateSelf()
        }

        @JvmStatic
        fun updateLoadingColor(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Only an Int value reaches the drawable's color; any other type leaves the color
            // unchanged for that frame. Unlike the pulse routine, no paint alpha is touched here.
            val animatedValue = animator.animatedValue
            if (animatedValue is Int) {
                (listener.target as LoadingDrawable).color = animatedValue
            }
        }

        /**
         * This is identical to types 24 and 25.
         */
        @JvmStatic
        fun invalidateLoadingDrawableThird(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            (listener.target as LoadingDrawable).invalidateSelf()
        }

        @JvmStatic
        fun updatePollProgressFirst(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // The progress bar gets the animated Int directly, and nothing happens when the bar is
            // absent.
            val progressBar = (listener.target as PollAnimator).progressBar
            if (progressBar != null) {
                progressBar.progress = animator.animatedValue as Int
            }
        }

        @JvmStatic
        fun updatePollProgressSecond(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // This matches type 28, so either type drives the same progress bar the same way.
            val progressBar = (listener.target as PollAnimator).progressBar
            if (progressBar != null) {
                progressBar.progress = animator.animatedValue as Int
            }
        }

        @JvmStatic
        fun updateViewHeight(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // AnimatedHeightView must be a View for this assignment to compile. The params cast
            // has no null check, so a view with no layout params yet makes the frame throw instead
            // of being skipped.
            val view: View = listener.target as AnimatedHeightView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = animator.animatedValue as Int
            ViewUtils.setViewLayoutParams(view, layoutParams)
        }

        @JvmStatic
        fun updateCameraProxyWidth(listener: CombinedAnimatorUpdateListener, animator: ValueAnimator) {
            // Writing the width field alone does not trigger a new layout, so requestLayout is
            // needed for the change to show. The proxy is read from the target twice, and the
            // second read is not null-checked.
            val view = (listener.target as LabelViewHolder).cameraProxy
            if (view != null) {
                view.layoutParams.width = animator.animatedValue as Int
                (listener.target as LabelViewHolder).cameraProxy.requestLayout()
            }
        }
    }
}
