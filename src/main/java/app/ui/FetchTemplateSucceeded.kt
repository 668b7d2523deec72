/*
 * Event3 that RenderEventReporter.onLog sends, carrying the log string as its message.
 */
package app.ui

data class FetchTemplateSucceeded(val message: String) : Event3()
