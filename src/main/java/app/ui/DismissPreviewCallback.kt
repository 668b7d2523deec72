/*
 * Carries a preview's exit reason, "back" unless given, and passes false to FlagState5.
 */
package app.ui

data class DismissPreview(
    val exitReason: String = "back",
) : FlagState5(false)
