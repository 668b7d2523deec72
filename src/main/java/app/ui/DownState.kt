/*
 * Holds the span pressed on a down event, its text and offset.
 */
package app.ui

import android.text.Spanned

data class DownState(val touch: PressableSpan3, val charSequence: Spanned, val off: Int)
