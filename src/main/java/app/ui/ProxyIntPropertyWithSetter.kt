/*
 * Animates a view's visibility as an Int, converting any Number with toInt, and writes through
 * applyValueWithSetter rather than applyValue. When animationContext is a VisibilityView, reads
 * and writes run in a lambda with it as receiver, and reads still take this task's view
 * visibility; otherwise the view is used directly.
 */
package app.ui

import android.view.View

class ProxyIntPropertyWithSetter(view:View, keyframeValues:KeyframeValues, animationContext: AnimationContext) : ValueAnimationTask(view, keyframeValues, animationContext) {
    override fun currentValue(): Any {
        var onProxy: (VisibilityView.() -> Int)? = { this@ProxyIntPropertyWithSetter.view.visibility }
        return (animationContext as? VisibilityView)?.let {
            // Call onProxy only if animationContext is a VisibilityView
            requireNotNull(onProxy) { "onProxy is null" }.invoke(it)
        } ?: view.visibility
    }

    override fun applyValueWithSetter(value: Any) {
        val int = (value as Number).toInt()
        var onProxy:(VisibilityView.() -> Unit)? = { view.visibility = int }
        (animationContext as? VisibilityView)?.let {
            // Call onProxy only if animationContext is a VisibilityView
            requireNotNull(onProxy) { "onProxy is null" }.invoke(it)
        } ?: view.apply { visibility = int }
    }

}
