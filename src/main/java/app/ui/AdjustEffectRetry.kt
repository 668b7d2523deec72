/*
 * Suspends while the held preloader runs its fetchAdjustEffect step, and does nothing else.
 */
package app.ui

class AdjustEffectRetry(
    val preloader: EditorProResPreloader
) {
    suspend fun execute(): Unit {
        preloader.fetchAdjustEffect()
    }
}
