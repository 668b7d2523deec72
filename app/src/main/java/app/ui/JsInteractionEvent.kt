/*
 * Panel action subclass that carries a single DataEvent in its jsEvent field.
 */
package app.ui

data class JsInteractionEvent(@JvmField val jsEvent: DataEvent) : PanelAction()
