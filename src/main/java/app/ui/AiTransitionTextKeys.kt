/*
 * Reads the title and description texts from settings once, on first access.
 */
package app.ui

object AiTransitionTextKeys {
    val titleText by lazy {
        AiTransitionSettings.getTitleText()
    }
    val descriptionText by lazy {
        AiTransitionSettings.getDescriptionText()
    }
}
