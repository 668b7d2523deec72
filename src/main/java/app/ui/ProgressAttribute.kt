/*
 * Animation factory for the "progress" attribute: numbers become Int, truncating 2.7 to 2, other
 * values become null, and animations run through ProxyIntProperty.
 */
package app.ui

import android.view.View

class ProgressAttribute : SingleAnimationFactory() {
    override fun supports(name: String): Boolean {
        return name == "progress"
    }

    override fun convert(value: Any?): Any? {
        return when (value) {
            is Number -> value.toInt()
            else -> return null
        }
    }

    override fun createAnimation(view: View, values: KeyframeValues, context: AnimationContext): app.ui.AnimationTask<*, *> {
        return ProxyIntProperty(view, values, context)
    }
}
