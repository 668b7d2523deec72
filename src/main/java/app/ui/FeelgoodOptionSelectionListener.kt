package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

/**
 * Keeps the selected options, enables the button, and animates state.view in or out depending on
 * whether any selected option has an enabled relation input.
 */
class FeelgoodOptionSelectionListener(
    private val state: FeelgoodSurveyState
) : DefaultOptionSelectionListener {

    override fun onSelectedChanged(position: Int, isSelected: Boolean): Unit {
        if (isSelected) {
            // Guards against duplicates, so the callback fires only for a newly added position and
            // never on deselect.
            if (state.selectedIndices.contains(position).not()) {
                state.selectedIndices.add(position)
                state.onSelectionChanged?.invoke(position, state.selectedIndices)
            }
        } else {
            state.selectedIndices.remove(position)
        }
        // The button is disabled whenever nothing is selected.
        state.button?.isEnabled = state.selectedIndices.isNotEmpty()

        // False when optionData or options is null, or when no selected option has relationInput
        // enabled.
        val hasActiveInput = state.optionData?.options
            ?.filterIndexed { index, _ -> state.selectedIndices.contains(index) }
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.relationInput?.enable == true } ?: false

        // If an animation toward the same target is already running, return instead of restarting
        // it.
        state.view?.let { view ->
            // Check if target state is the same as pending state
            if (hasActiveInput) {
                // Showing animation is pending
                if (state.isShowPending) return
            } else {
                // Hiding animation is pending
                if (state.isHidePending) return
            }
            
            // Cancel current animation if running
            state.currentAnimator?.let { animatorSet ->
                if (animatorSet.isRunning) {
                    // cancel() also calls onAnimationEnd below, so a cancelled hide leaves the
                    // view GONE with its height restored before the check that follows.
                    animatorSet.cancel()
                }
            }
            
            // Check if already in target state
            if (hasActiveInput) {
                // Target is show, check if already visible
                if (view.visibility == View.VISIBLE) {
                    return
                }
            } else {
                // Target is hide, check if already gone
                if (view.visibility == View.GONE) {
                    return
                }
            }
            
            // Reset pending flags
            state.isShowPending = false
            // Cleared here and set again after start().
            state.isHidePending = false
            
            // Make sure view is visible for animation
            view.visibility = View.VISIBLE
            
            // Determine final visibility
            val finalVisibility = if (hasActiveInput) View.VISIBLE else View.GONE
            
            // Measure target height
            val startHeight: Int
            val endHeight: Int
            
            if (hasActiveInput) {
                // Showing animation
                startHeight = 0
                // The width follows the parent's content width and the view's own width rule, so
                // wrapped content gives its real height; the height is left UNSPECIFIED.
                val parentWidth = (view.parent as? View)?.let { it.width - it.paddingLeft - it.paddingRight } ?: 0
                val horizontalMargins = (view.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { it.leftMargin + it.rightMargin } ?: 0
                view.measure(
                    if (parentWidth > 0) {
                        ViewGroup.getChildMeasureSpec(
                            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                            horizontalMargins,
                            view.layoutParams.width
                        )
                    } else {
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    },
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                endHeight = view.measuredHeight
            } else {
                // Hiding animation
                startHeight = view.height
                endHeight = 0
            }
            
            // Create fade and height animations
            val alphaAnimator = if (hasActiveInput) {
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            } else {
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            }.apply {
                interpolator = LinearInterpolator()
                // Each animator runs 150 ms and they run one after the other, so a full transition
                // takes 300 ms.
                duration = 150L
            }
            
            val heightAnimator = ValueAnimator.ofInt(startHeight, endHeight)
                .apply {
                    duration = 150L
                    interpolator = if (hasActiveInput) {
                        InterpolatorFactory3.getDecelerateInterpolator()
                    } else {
                        InterpolatorFactory3.getAccelerateInterpolator()
                    }
                    // Reassigning layoutParams on each frame applies the new height.
                    addUpdateListener { animation ->
                        val layoutParams = view.layoutParams
                        layoutParams.height = animation.animatedValue as Int
                        view.layoutParams = layoutParams
                    }
                }
            
            // Combine height and alpha animations
            val animatorSet = AnimatorSet().apply {
                // This is captured before the animation starts, so the end of a show or hide can
                // restore it.
                val originalHeight = view.layoutParams?.height
                
                if (hasActiveInput) {
                    // Show: height first, then alpha
                    playSequentially(heightAnimator, alphaAnimator)
                } else {
                    // Hide: alpha first, then height
                    playSequentially(alphaAnimator, heightAnimator)
                }
                
                // Add listeners to clean up state
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    
                    override fun onAnimationEnd(animation: Animator) {
                        // Mark state based on target
                        if (hasActiveInput) {
                            // Show animation completed
                            view.alpha = 1f
                            state.isShowPending = false
                            state.isHidePending = false
                        } else {
                            // Hide animation completed
                            view.alpha = 0f
                            // finalVisibility is always GONE on this branch.
                            view.visibility = finalVisibility
                            state.isShowPending = false
                            state.isHidePending = false
                        }
                        // Reset height to original
                        val params = view.layoutParams
                        if (originalHeight != null) {
                            params.height = originalHeight
                        } else {
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        view.layoutParams = params
                    }

                    override fun onAnimationCancel(animation: Animator): Unit {

                    }

                    override fun onAnimationRepeat(animation: Animator): Unit {

                    }
                })
            }
            
            animatorSet.start()

            // Mark pending state based on target
            if (hasActiveInput) {
                state.isShowPending = true
            } else {
                state.isHidePending = true
            }

            // This is kept so the next change can cancel it.
            state.currentAnimator = animatorSet
        }
    }
}
