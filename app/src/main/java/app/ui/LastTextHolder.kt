/*
 * Stores the last trimmed text and its key in a state holder, accepting keys 0 to 3 only and
 * ignoring text equal to the stored text even when the key differs.
 */
package app.ui

import com.bytedance.als.StateHolder

open class LastTextHolder {
    private val holder = StateHolder("" to 0)

    fun setLastText(param: String, uniqueKey: Int) {
        if (uniqueKey in 0..3) {
            val toKeep = param.trim().toString()
            if (toKeep == holder.state.first) return
            holder.setState(toKeep to uniqueKey)
        }
    }

    // Not usable on the base class.
    open fun refresh() {
        throw NullPointerException()
    }
}
