/*
 * Carries a failure reason, which defaults to no material being selected, and the item it relates
 * to.
 */
package app.ui

data class FailedMessage(
    val reason: String = "current material is not selected",
    val item: MixEditingMaterialItem?,
)
