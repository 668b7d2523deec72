/*
 * Event3 dispatched by RenderEventReporter.onRender, whose message is the template string.
 */
package app.ui

data class CreateMynaViewFinished(val message: String) : Event3()
