/*
 * Value pairing a required enabled flag with a nullable enterMethod string.
 */
package app.ui

data class DMToggleState(
    val enabled: Boolean,
    val enterMethod: String?,
)
