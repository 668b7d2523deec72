package app.ui

import app.ui.LazyFactory2.createLazy

object StringRouteRegistry {
    /**
     * Both maps start empty and are separate instances; nothing here fills either.
     */
    val routes = mapOf<String, Map<String, List<String>>>()
    val routesLazy: Lazy<Map<String, Map<String, List<String>>>> = createLazy {
        mapOf<String, Map<String, List<String>>>()
    }
}
