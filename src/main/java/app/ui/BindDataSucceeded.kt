/*
 * Event3 whose message holds the metrics map text from RenderEventReporter.onMetrics.
 */
package app.ui

data class BindDataSucceeded(val message: String) : Event3()
