/*
 * A SheetState3 case that carries only a reason string.
 */
package app.ui

data class Empty(
    val reason: String,
) : SheetState3()
