/*
 * One debug style option: a title, selection flags, a value and an optional description.
 */
package app.ui

data class TakoDebugStyleData<T>(
    val title: String,
    val selected: Boolean,
    val value: T,
    val desc: String? = null,
    val expSelected: Boolean = false,
)
