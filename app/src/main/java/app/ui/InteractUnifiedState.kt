/*
 * Holds a business type, whether it is in process, and a state string.
 */
package app.ui

data class InteractUnifiedState(
    val bizType: String,
    val isInProcess: Boolean,
    val state: String
)
