/*
 * Schema lookup maps that start empty; PreLayoutSchemaFilter reads lazySchemas.
 */
package app.ui

object SchemaRegistry {
    val emptySchemas: Map<String, String> = emptyMap()
    val lazySchemas = lazy { emptyMap<String, String>() }
}
