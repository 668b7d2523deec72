/*
 * Animation factory for the "alpha" attribute: numeric keyframe values become Float, e.g. 1
 * becomes 1.0f, other values become null, and animations run through ProxyFloatProperty.
 */
package app.ui

import android.view.View

class AlphaAttribute : SingleAnimationFactory() {
    override fun supports(name: String): Boolean {
        return name == "alpha"
    }

    override fun convert(value: Any?): Any? {
        return when (value) {
            is Number -> value.toFloat()
            else -> return null
        }
    }

    override fun createAnimation(view: View, values: KeyframeValues, context: AnimationContext): app.ui.AnimationTask<*, *> {
        return ProxyFloatProperty(view, values, context)
    }
}
