/*
 * Loaded case of LoadState3: resolve simply hands back the stored value.
 */
package app.ui

data class Success<T>(
    val value: T,
) : LoadState3<T>() {
    override fun resolve(): T {
        return value
    }
}
