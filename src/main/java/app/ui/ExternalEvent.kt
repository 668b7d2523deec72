/*
 * A StateListenerMarker carrying a name and a string-to-string payload map. Its toString prints it
 * as External.
 */
package app.ui

data class ExternalEvent(
  val name: String,
  val payload: Map<String, String>
) : StateListenerMarker {
  override fun toString() = "External(name=$name, payload=$payload)"
}
