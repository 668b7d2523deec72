/*
 * BaseParams subclass that carries exactly one LiveMessageMarker item.
 */
package app.ui

data class BindProxyParams(
    val item: LiveMessageMarker
) : BaseParams()
