/*
 * BaseParams subclass that carries a single non-null type string.
 */
package app.ui

data class CreateVScopeInstanceEventParams(
    val type: String,
) : BaseParams()
