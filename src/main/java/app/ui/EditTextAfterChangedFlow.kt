/*
 * Turns afterTextChanged callbacks into a flow of Editable values; each collector adds its own
 * watcher, which is removed when collection stops.
 */
package app.ui

import android.text.Editable
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun EditText.afterTextChangedFlow() = callbackFlow<Editable> {
    val watcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            trySend(s)
        }
    }
    addTextChangedListener(watcher)
    awaitClose {
        removeTextChangedListener(watcher)
    }
}
