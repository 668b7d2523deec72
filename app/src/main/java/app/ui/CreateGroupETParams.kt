/*
 * Holds the enter-from, enter-method, extra tracking values and join source for creating a group.
 */
package app.ui

data class CreateGroupETParams(
    val enterFrom: String,
    val enterMethod: String = "",
    val extraETParams: Map<String, String>? = null,
    val joinGroupSource: JoinGroupSource? = null,
)
