/*
 * Plays and settles keyframe animations on a host view. startAnimation looks up the named
 * keyframes in the host runtime and builds one ValueAnimator per animated property. Each animator
 * takes the host's duration, delay, timing function, iteration count and direction, is stored in
 * animators, and is handed to Logger33.post inside an AnimatorEndAction. applyAnimation skips
 * playback and applies each property's fill state through applyAnimationStep. cancelAll cancels
 * and clears the map and restores the layer type captured at construction, while
 * AnimationRegistry.actions, keyed by property name, makes the visual changes.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.PathInterpolator

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Manages animation playback for a [MynaView], using ValueAnimator for 
 * timeline control and delegating visual changes to AnimationRegistry.
 */
class AnimationController6(val host: MynaView<*>) {

    // Holds active animators keyed by animated property.
    val animators = HashMap<String, ValueAnimator>()
    // Backup of original layer type before animation forces hardware layer.
    val layerType = host.view.layerType

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Cancels all running animations.
     * If [finisher] is true, calls onAnimationEnd on each animation first.
     */
    fun cancelAll(finisher: Boolean) {
        // With finisher set, each property's end state is applied before its animator is
        // cancelled.
        if (finisher) {
            animators.forEach {
                AnimationRegistry.actions[it.key]?.onAnimationEnd(host)
            }
        }

        // Iterating a copy keeps this loop intact even if cancel() callbacks modify animators.
        animators.toMutableMap().forEach { it.value.cancel() }
        animators.clear()
        // Restore layer type if animation changed it
        if (host.view.layerType != layerType) {
            host.view.setLayerType(layerType, null)
        }
    }

    /**
     * Applies the fill state of the named animation directly, without playback.
     */
    fun applyAnimation(name: String) {
        val frames = host.mruntime.findAnimation(name)
        if (frames == null) {
            AnimationLogger.showToast(
                host.appContext,
                "template:${host.mruntime.templateName()},does not found animation:$name"
            )
            return
        }
        // initCount is the index of the final pass. For example "3" gives 2, "infinite" gives -1
        // and "0" stays 0.
        val initCount = if ("infinite" == host.animationIterationCount) {
            -1
        } else {
            Screen1.toIntOrDefault(1, host.animationIterationCount).let { if (it > 0) it - 1 else it }
        }
        for (frameProperty in frames.names) {
            applyAnimationStep(frameProperty, frames, initCount)
        }
    }

    fun animationParams(current: String): Map<String, Any?> = mapOf(
        "animation_name" to current,
        "element_id" to host.key
    )

    /**
     * Starts animation playback. Creates ValueAnimators that drive frames
     * supported by the host's animation properties (duration, delay, iterations).
     */
    fun startAnimation(name: String) {
        // On failed validation the animators already running are left untouched.
        if (!AnimationHelper5.validate(host)) {
            return
        }
        // Pause any already running animators before starting new ones.
        animators.forEach {
            it.value.pause()
        }
        // The old animators are paused and dropped from the map but not cancelled, so cancelAll no
        // longer reaches them.
        animators.clear()

        val frames = host.mruntime.findAnimation(name)
        if (frames == null) {
            AnimationLogger.showToast(
                host.appContext,
                "template:${host.mruntime.templateName()},does not found animation:$name"
            )
            return
        }
        // With no properties, nothing is created and the layer type is not changed.
        if (frames.names.isEmpty()) {
            return
        }

        for (frameProperty in frames.names) {
            val duration = host.animationDuration.toLong()
            val delay = host.animationDelay.toLong()
            
            val interpolator: BaseInterpolator = host.animationTimingFunctions
                ?.let { tf ->
                    when {
                        // Four numbers become the two cubic Bezier control points x1, y1, x2, y2.
                        // A null list or any other size falls back to ease-in-out.
                        tf.size == 4 -> PathInterpolator(
                            (ListProtector.get(tf, 0) as Number).toDouble().toFloat(),
                            (ListProtector.get(tf, 1) as Number).toDouble().toFloat(),
                            (ListProtector.get(tf, 2) as Number).toDouble().toFloat(),
                            (ListProtector.get(tf, 3) as Number).toDouble().toFloat()
                        )
                        else -> AccelerateDecelerateInterpolator()
                    }
                }
                ?: AccelerateDecelerateInterpolator()
            val iterationCount = if ("infinite" == host.animationIterationCount) {
                -1
            } else {
                Screen1.toIntOrDefault(1, host.animationIterationCount)
            }
            val animator = ValueAnimator()
            animator.setDuration(duration)
            animator.startDelay = delay
            animator.interpolator = interpolator

            // The repeat count excludes the first run. "3" gives 2 repeats and three plays, -1
            // equals ValueAnimator.INFINITE, and 0 plays once.
            animator.setRepeatCount(if (iterationCount > 0) iterationCount - 1 else iterationCount)
            // Under REVERSE, every odd pass runs backwards, which applyAnimationStep relies on.
            animator.repeatMode = if ("alternate" == host.animationDirection)
                ValueAnimator.REVERSE
            else
                ValueAnimator.RESTART

            animator.addUpdateListener(AnimatorUpdateAdapter(this, frameProperty))
            val action = AnimationRegistry.actions[frameProperty]
            animator.pause()
            animator.addListener(
                AnimatorEventListener(
                    this,
                    frameProperty,
                    frames,
                    animator,
                    name,
                    frameProperty,
                    name
                )
            )
            // The map is keyed by property, so a later animator for the same property replaces the
            // stored one.
            animators[frameProperty] = animator
            Logger33.post(
                AnimatorEndAction(
                    action,
                    this,
                    animator,
                    frames,
                    frameProperty
                )
            )
        }

        // For 'both' and 'backwards' fill modes, apply the starting state before playback.
        if ("both" == host.animationFillMode ||
            "backwards" == host.animationFillMode
        ) {
            // The onAnimationCancel hook receives the keyframes and is what applies that starting
            // state here.
            for (frame in frames.names) {
                AnimationRegistry.actions[frame]?.onAnimationCancel(host, frames)
            }
        }

        Logger33.post {
            // cancelAll puts back the captured layer type when animations are cancelled.
            host.view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * i is the index of the final pass, with -1 meaning infinite. Without a forwards or both fill
     * mode, onAnimationEnd is applied instead of any keyframe state.
     */
    fun applyAnimationStep(frame: String, frames: AnimationKeyframePair, i: Int) {
        if ("both" != host.animationFillMode && "forwards" != host.animationFillMode) {
            val action = AnimationRegistry.actions[frame]
            action?.onAnimationEnd(host)
        } else {
            // Under alternate, an odd final pass ran backwards and ends on the starting keyframe.
            // For example a count of "2" gives i = 1, so the start state is applied. In Kotlin -1
            // % 2 is -1, so infinite never matches.
            if ("alternate" == host.animationDirection && i % 2 == 1) {
                val action = AnimationRegistry.actions[frame]
                action?.onAnimationCancel(host, frames)
                return
            }

            // An infinite animation has no final pass, so no end keyframe is applied.
            if (i != -1) {
                val action = AnimationRegistry.actions[frame]
                action?.onAnimationStart(host, frames)
            }
        }
    }
}
