/*
 * Reads designatedExperiment from settings on first access, then returns that cached value.
 */
package app.ui

object ExperimentOptionA {

    val option by lazy {
        SettingsManager.getInstance()
            .getValueSafely(designatedExperiment)
    }

}
