/*
 * Serializable wrapper around one nullable event type string, compared by value.
 */
package app.ui

import java.io.Serializable

 data class AnchorEventType(val eventType: String?) : Serializable
