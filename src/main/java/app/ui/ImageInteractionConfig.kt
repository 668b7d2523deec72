/*
 * Exposes an integer experiment value read through ExperimentReader for this class.
 */
package app.ui

@ExperimentKey("tako_image_interaction_opt")
object ImageInteractionConfig {
    val optValue by lazyValue { ExperimentReader.getIntValue(ImageInteractionConfig::class.java) }
}
