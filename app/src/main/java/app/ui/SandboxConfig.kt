/*
 * Settings with an enable flag defaulting to true, dataflow id 0 and an untyped callback.
 */
package app.ui

data class SandboxConfig(
  val enable: Boolean = true,
  val defaultDataflowId: Int = 0,
  val callback: Any? = null,
)
