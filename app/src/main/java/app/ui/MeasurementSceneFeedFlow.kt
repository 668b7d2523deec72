/*
 * SettingsMarker implementation that wraps one flowType string, with a matching toString.
 */
package app.ui

data class MeasurementSceneFeedFlow(val flowType: String) : SettingsMarker {
    override fun toString(): String {
        return "MeasurementSceneFeedFlow(flowType=$flowType)"
    }
}
