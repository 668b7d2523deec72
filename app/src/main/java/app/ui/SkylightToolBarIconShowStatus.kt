/*
 * Value pairing the skylightShow flag with a non-null enterMethod string.
 */
package app.ui

data class SkylightToolBarIconShowStatus(
    val skylightShow: Boolean,
    val enterMethod: String
)
