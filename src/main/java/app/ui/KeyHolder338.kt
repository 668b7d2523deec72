/*
 * Holds a lazily created value built from initializer 338.
 */
package app.ui

object KeyHolder338 {
    val keyValue = LazyProvider.create(LazyInitializers.get(338))
}
