/*
 * Animates a view's alpha as a Float through currentValue and applyValue. When animationContext is
 * an AlphaAnimatable, each step runs as a lambda with it as receiver; otherwise the view is read
 * or written directly.
 */
package app.ui

import android.view.View

class ProxyFloatProperty(view:View, keyframeValues:KeyframeValues, animationContext: AnimationContext) : ValueAnimationTask(view, keyframeValues, animationContext) {
    override fun currentValue(): Any {
        var onProxy: (AlphaAnimatable.() -> Float)? = { this@ProxyFloatProperty.view.alpha }
        return (animationContext as? AlphaAnimatable)?.let {
            // Call onProxy only if animationContext is an AlphaAnimatable
            requireNotNull(onProxy) { "onProxy is null" }.invoke(it)
        } ?: view.alpha
    }

    override fun applyValue(value: Any) {
        // Any Number is accepted and narrowed with toFloat, so an Int 1 or a Double 0.5 both
        // apply; a non-Number throws ClassCastException.
        val float = (value as Number).toFloat()
        var onProxy:(AlphaAnimatable.() -> Unit)? = { this@ProxyFloatProperty.view.alpha = float }
        (animationContext as? AlphaAnimatable)?.let {
            // Call onProxy only if animationContext is an AlphaAnimatable
            requireNotNull(onProxy) { "onProxy is null" }.invoke(it)
        } ?: view.apply { alpha = float }

    }
}
