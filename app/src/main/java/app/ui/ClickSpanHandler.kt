/*
 * Clickable text span whose behaviour is picked by caseIndex: cases 0 to 2 run the stored action
 * as a no-argument function on click, and other cases ignore clicks.
 */
package app.ui

import android.text.TextPaint
import android.view.View
import kotlin.jvm.internal.AwS545S0100000_18

class ClickSpanHandler(private val action: AwS545S0100000_18, private val caseIndex: Int) : BaseClickableSpan() {
    override fun onClick(view: View) {
        when (caseIndex) {
            // The cast requires action to be a Function0 for these cases.
            0, 1, 2 -> (action as Function0<*>).invoke()
            else -> Unit
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        when (caseIndex) {
            1, 2 -> {
                // Leave the paint unchanged
            }
            else -> super.updateDrawState(paint)
        }
    }
}
