/*
 * Pairs a TuxTextView with an integer width, and equality compares both.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView

data class LinkItemView(
    val view: TuxTextView,
    val width: Int
)
