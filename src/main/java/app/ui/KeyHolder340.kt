/*
 * Holds a lazily created value built from initializer 340.
 */
package app.ui

object KeyHolder340 {
    val keyValue = LazyProvider.create(LazyInitializers.get(340))
}
