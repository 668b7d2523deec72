/*
 * Event3 sent by onExtras, carrying the extras map's toString text as its message.
 */
package app.ui

data class RenderSucceeded(val message: String) : Event3()
