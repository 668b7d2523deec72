/*
 * Exposes an empty read-only nested route map, built once eagerly and once lazily.
 */
package app.ui

object StringRouteRegistry {
    val routes = mapOf<String, Map<String, List<String>>>()
    val routesLazy: Lazy<Map<String, Map<String, List<String>>>> = lazy {
        mapOf<String, Map<String, List<String>>>()
    }
}
