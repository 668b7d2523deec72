/*
 * Event3 sent by RenderEventReporter.onRenderStart, which builds it with the default message.
 */
package app.ui

data class LoadCancelled(val message:String="") : Event3()
