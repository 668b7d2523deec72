/*
 * Builds a log-friendly string of a step's feature names, joined by commas, or "empty_feature"
 * when it has none.
 */
package app.ui

object PlaybookFeatureUtil {

    @JvmStatic
    fun describeFeatures(playbookStep: PlaybookStep): String {
        if (playbookStep.features.isEmpty()) {
            return "empty_feature"
        }
        return playbookStep.features.joinToString(",", transform = { it.name })
    }
}
