package app.ui

import android.view.View

/**
 * Reads and writes progress through the animation context; the view is never touched.
 */
class ProxyIntProperty(view:View, keyframeValues:KeyframeValues, animationContext: AnimationContext) : ValueAnimationTask(view, keyframeValues, animationContext) {
    /**
     * Only a ProgressAnimatable context supplies progress; any other context reports 0.
     */
    override fun currentValue(): Any {
        val onProxy: ProgressAnimatable.() -> Int = { progress }
        return (animationContext as? ProgressAnimatable)?.let {
            // Call onProxy only if animationContext is a ProgressAnimatable
            onProxy.invoke(it)
        } ?: 0
    }

    override fun applyValue(value: Any) {
        // Any Number is accepted and cut to Int by toInt. A context that is not ProgressAnimatable
        // drops the value.
        val int = (value as Number).toInt()
        val onProxy: ProgressAnimatable.() -> Unit = { progress = int }
        (animationContext as? ProgressAnimatable)?.let {
            // Call onProxy only if animationContext is a ProgressAnimatable
            onProxy.invoke(it)
        }
    }
}
