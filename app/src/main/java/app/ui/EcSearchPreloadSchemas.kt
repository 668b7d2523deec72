/*
 * Mutable schema list; its lazy's initializer returns this same list object.
 */
package app.ui

object EcSearchPreloadSchemas {

    val preloadSchemas = mutableListOf<String>()

    val preloadSchemasLazy = LazyFactory.createLazy { preloadSchemas }

}
