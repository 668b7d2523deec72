/*
 * Holds the route handlers, defaulting to EmptyList2 when none are given.
 */
package app.ui

data class DraftRouteConfig(
    val handlers: List<RouteHandler2<Any>> = EmptyList2
)
