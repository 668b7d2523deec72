/*
 * Wraps one callback that takes a String, and equality compares that callback object.
 */
package app.ui

data class SingleMessageAction(
    val action: (String) -> Unit
)
