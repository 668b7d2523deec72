/*
 * Unlock status variant that carries a reason string.
 */
package app.ui

data class NotQualified(
    val reason: String,
) : UnlockStatus()
