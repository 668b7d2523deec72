/*
 * Pairs one image-load attempt's duration with its LoadResult2 outcome.
 */
package app.ui

data class MonitorSnapshot(
    val duration: Long,
    val successState: LoadResult2
)
