/*
 * Current state of a function hint: whether it is active and which selected icon it shows.
 */
package app.ui

data class FunctionHintState(
    val isActive: Boolean,
    val selectedIconUrl: String?,
    val selectedIconRes: Int?,
)
