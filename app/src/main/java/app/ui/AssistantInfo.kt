/*
 * Holds a nullable assistant switch and a nullable list of untyped, nullable modules.
 */
package app.ui

data class AssistantInfo(
  val assistantSwitch: Boolean?,
  val assistantModules: List<Any?>?
)
