/*
 * Holds a lazily created value built from initializer 339.
 */
package app.ui

object KeyHolder339 {
    val keyValue = LazyProvider.create(LazyInitializers.get(339))
}
