/*
 * Exposes one shared ComposableBlock built with a lambda that does nothing.
 */
package app.ui

object DefaultStyleHolder {
    @JvmField
    val DEFAULT_PARAMS: ComposableBlock =
        ComposableBlock(-279976832, { _, _ -> }, false)
}
