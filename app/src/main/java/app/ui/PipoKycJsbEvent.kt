/*
 * Carries one optional status string, which is null when the event is built without arguments.
 */
package app.ui

data class PipoKycJsbEvent(
    val status: String? = null,
)
