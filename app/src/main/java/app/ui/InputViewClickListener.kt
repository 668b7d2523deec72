/*
 * Holds optional callbacks for sending text, photo entry, edit-view touches and focus changes;
 * each defaults to null.
 */
package app.ui

import android.view.MotionEvent
import android.view.View

data class InputViewClickListener(
    val onSendClickListener: ((String) -> Unit)? = null,
    val photoEntranceClickListener: (() -> Unit)? = null,
    val editViewTouchListener: ((View, MotionEvent) -> Unit)? = null,
    val editFocusChangeListener: ((Boolean) -> Unit)? = null
)
