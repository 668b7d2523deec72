/*
 * Holds an optional starting text and nullable callbacks for sending, send-button touches, text
 * changes, pausing and collapsing an expandable input, and is declared Serializable.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import java.io.Serializable

data class ExpandEditTextData(
    val text: String? = null,
    val onSendClickListener: ((View, String) -> Unit)? = null,
    val onSendPressedListener: ((View, MotionEvent) -> Boolean)? = null,
    var onInputTextChangedNew: ((String) -> Unit)? = null,
    var onPause: (() -> Unit)? = null,
    val onCollapseClick: ((String) -> Unit)? = null,
    val afterInputTextChanged: ((String) -> Unit)? = null,
) : Serializable
