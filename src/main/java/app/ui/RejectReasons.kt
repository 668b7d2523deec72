/*
 * Adapts a ComponentSection extension lambda into a TextValueOptional, forwarding the lambda's
 * receiver and Context to it.
 */
package app.ui

import android.content.Context

object RejectReasons {

    fun fromFunction(strategy: ComponentSection.(Context) -> CharSequence?): TextValueOptional {
        return TextValueOptional { context -> strategy(this, context) }
    }
}
