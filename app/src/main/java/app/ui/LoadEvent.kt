/*
 * Immutable result of a load: its state plus optional data or failure.
 */
package app.ui

data class LoadEvent<out T : Any>(
    val state: LoadState,
    val data: T? = null,
    val exception: Throwable? = null
) {
    override fun toString(): String =
        "LoadEvent(state=$state, data=$data, exception=$exception)"
}
