/*
 * Event3 sent by RenderEventReporter.onRenderEnd, which builds it with the default message.
 */
package app.ui

data class LayoutChangeFinished(val message:String="") : Event3()
