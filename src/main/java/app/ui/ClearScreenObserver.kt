/*
 * Hides one element by fading or sliding it off when a clear-screen event turns on, and brings it
 * back when the event turns off. An event is acted on only if its enter flag differs from the last
 * one handled. It then passes the flag and the event to two data channels before animating. Events
 * whose anim is a ClearScreenAnimConfig get a fixed fade-and-slide. Any other anim uses the fade
 * and playNow flags to drive one reused ValueAnimator. cancelAnimations must clear that animator
 * before each new setup. dispose puts the property back at translation 0 and alpha 1, and forgets
 * the last event.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

open class ClearScreenObserver(val layoutContext: LayeredElementContext) :
    DataChannelSceneObserver<StartClearScreenEvent>(true) {
    /**
     * Built anew for each enter with a ClearScreenAnimConfig; kept only so a later event can
     * cancel it.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * One animator is created lazily and reused for every event, so its listeners and values are
     * reset before each use.
     */
    private val animator by lazy { ValueAnimator() }
    /**
     * Last event handled; only its enter flag is compared.
     */
    private var currentEvent: ClearScreenEvent? = null

    override val type = StartClearScreenEvent::class.java

    override fun onEvent(
        element: LayeredElementContext,
        property: ConstraintProperty,
        event: Any?
    ) {
        // Casts to ClearScreenEvent, so any other event type throws ClassCastException.
        updateClearScreen(event as ClearScreenEvent, property, element)
    }

    open fun updateClearScreen(
        clearEvent: ClearScreenEvent,
        property: ConstraintProperty,
        element: LayeredElementContext
    ) {
        // Example: enter=true is handled, a second enter=true returns here, then enter=false is
        // handled again.
        if (currentEvent == null || currentEvent?.enter != clearEvent.enter) {
            currentEvent = clearEvent
        } else {
            return
        }
        val startTranslationX: Float
        // Both channels are written before any animation starts, so they change even when playNow
        // later skips the animation.
        element.dataChannel.SS0(ClearScreenStateChannel::class.java, clearEvent.enter)
        element.dataChannel.SS0(ClearScreenConfigChannel::class.java, clearEvent)
        when (val anim = clearEvent.anim) {
            is ClearScreenAnimConfig -> {
                cancelAnimations()
                if (clearEvent.enter) {
                    // Target is one container width off-screen on the leading side. A 1080 px
                    // container gives 1080 in LTR and -1080 in RTL.
                    startTranslationX =
                        if (element.container.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            -element.container.width.toFloat()
                        } else {
                            element.container.width.toFloat()
                        }
                    // The interpolator is set on the set and applies to both children. The fade
                    // ends at 75 ms and the slide at 300 ms. The set ends at 300 ms, and only then
                    // does the element go INVISIBLE.
                    animatorSet = AnimatorSet().apply {
                        interpolator = DecelerateInterpolator()
                        val fadeOut =
                            ValueAnimator().setDuration(75L)
                        val slideLeft =
                            ValueAnimator().setDuration(300L)
                        fadeOut.setFloatValues(property.alpha(), 0f)
                        fadeOut.addUpdateListener {
                            property.alpha(it.animatedValue as Float)
                        }
                        slideLeft.setFloatValues(property.translationX(), startTranslationX)
                        slideLeft.addUpdateListener {
                            property.translationX(it.animatedValue as Float)
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                property.visibility(View.INVISIBLE)
                            }
                        })
                        playTogether(fadeOut, slideLeft)
                    }
                    animatorSet?.start()
                } else {
                    // No duration is set, so the ValueAnimator default is used. The slide goes
                    // from the current translation back to 0.
                    animator.apply {
                        this.interpolator = DecelerateInterpolator()
                        this.setFloatValues(property.translationX(), 0f)
                        this.addUpdateListener {
                            property.translationX(it.animatedValue as Float)
                        }
                        this.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // Visibility and alpha are restored at once on start, because the
                                // enter path left the element INVISIBLE at alpha 0.
                                property.visibility(View.VISIBLE)
                                property.alpha(1f)
                            }
                        })
                    }.start()
                }
            }
            else -> {
                cancelAnimations()
                // Despite its name, this holds the fade flag. True animates alpha, false animates
                // translationX.
                val startTranslationX = anim.fade
                val autoStart = anim.playNow
                if (clearEvent.enter) {
                    val startPosition =
                        if (element.container.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            -element.container.width.toFloat()
                        } else {
                            element.container.width.toFloat()
                        }

                    // When fading, the values are alpha values. The listener on
                    // ClearScreenUpdateListener is handed the same flag, and the end listener then
                    // parks the element off-screen.
                    if (startTranslationX) {
                        animator.setFloatValues(property.alpha(), 0f)
                    } else {
                        animator.setFloatValues(property.translationX(), startPosition)
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (startTranslationX) {
                                property.translationX(startPosition)
                            }
                            property.visibility(View.INVISIBLE)
                        }
                    })
                } else {
                    if (startTranslationX) {
                        animator.setFloatValues(property.alpha(), 1f)
                    } else {
                        animator.setFloatValues(property.translationX(), 0f)
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            property.visibility(View.VISIBLE)
                            if (startTranslationX) {
                                // A fade-in first snaps the element back from its parked position
                                // to 0.
                                property.translationX(0f)
                            }
                        }
                    })
                }
                // Added after cancelAnimations cleared the old update listeners, so only this
                // event's listener is attached.
                animator.addUpdateListener(
                    ClearScreenUpdateListener(
                        element,
                        property,
                        startTranslationX
                    )
                )
                if (autoStart) {
                    animator.start()
                } else {
                    // end() on an animator that is not running jumps to the final value and still
                    // fires the start and end listeners. The element then lands in its final state
                    // with no visible motion.
                    animator.end()
                }
            }
        }
    }

    /**
     * Because the animator is reused, listeners that are not removed would pile up and run again
     * on every later event.
     */
    private fun cancelAnimations() {
        animator.apply {
            interpolator = null
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        // The set is cancelled but never cleared to null. A later cancel on a finished set has no
        // effect.
        animatorSet?.cancel()
        animatorSet?.removeAllListeners()
    }

    override fun dispose(element: LayeredElementContext, property: ConstraintProperty) {
        super.dispose(element, property)
        // Both cancels come after the reset values are written.
        property.forceHasOverlappingRenderingCompat(true)
        property.translationX(0f)
        property.alpha(1f)
        animator.cancel()
        animatorSet?.cancel()
        // Clearing this means the next event is handled whatever its enter flag.
        currentEvent = null
    }
}
