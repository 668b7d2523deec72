/*
 * Like the A variant, fetches designatedExperiment lazily once and keeps the result.
 */
package app.ui

object ExperimentOptionB {

    val option by lazy {
        SettingsManager.getInstance()
            .getValueSafely(designatedExperiment)
    }
}
