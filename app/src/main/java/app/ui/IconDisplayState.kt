/*
 * Carries two Strings and two Boolean flags together, none of them with a default value.
 */
package app.ui

internal data class IconDisplayState(
  val currFeed: String,
  val isListShow: Boolean,
  val needAnimation: Boolean,
  val enterMethod: String,
)
