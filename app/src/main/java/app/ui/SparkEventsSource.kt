/*
 * Marks a string-keyed map of event models as an extra parameter.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.EventModel

data class SparkEventsSource(val events: Map<String, EventModel>) : ExtraParamMarker {
    // Reported under the name EventsSource.
    override fun toString(): String {
        // The map's entries are printed through each EventModel's own toString.
        return "EventsSource(events=$events)"
    }
}
