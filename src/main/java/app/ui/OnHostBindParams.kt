/*
 * BaseParams subclass that carries one LiveMessageMarker item, with the same shape as
 * BindProxyParams.
 */
package app.ui

data class OnHostBindParams(
    val item: LiveMessageMarker,
) : BaseParams()
