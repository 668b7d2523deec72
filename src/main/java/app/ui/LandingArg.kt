/*
 * Page arguments holding entrance, previous page id and trace id.
 */
package app.ui

data class LandingArg(val entrance: String?, val previousPageId: String?, val traceId: String?) : PageArgs
