package app.ui

import com.bytedance.als.StateHolder

open class SelectedTextHolder{
    val state = StateHolder("" to 0)

    /**
     * Types outside 0..2 are ignored; a type change with the same trimmed text is also not
     * emitted.
     */
    fun setSelection(text: String, type: Int) {
        // Only types 0..2 are accepted; an unchanged trimmed text is not emitted again
        when (type){
            in IntRange(0, 2) -> {
                val trim = text.trim().toString()
                if (trim == state.value.first) return
                state.value = trim to type
                return
            }
        }
    }
}
