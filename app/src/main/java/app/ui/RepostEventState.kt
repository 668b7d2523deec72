/*
 * View state with a single one-shot event carrying a String and a Spannable; the event is a body
 * property set to null rather than a constructor parameter.
 */
package app.ui

import android.text.Spannable

internal class RepostEventState : ViewState {
    val onRepostInputDismiss: OneShot<Pair<String, Spannable>>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostEventState) return false

        if (onRepostInputDismiss != other.onRepostInputDismiss) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes to 0.
        return onRepostInputDismiss?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RepostEventState(onRepostInputDismiss=$onRepostInputDismiss)"
    }


}
