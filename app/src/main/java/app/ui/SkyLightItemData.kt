/*
 * Carries one skylight load result; with no arguments it reads as a failed, empty load.
 */
package app.ui

data class SkyLightItemData<out T : Any?>(
    val data: T? = null,
    val state: LoadStatus = LoadStatus.FAIL,
    val cursor: Long = 0,
    val exception: Exception? = null,
    val skylightAutoDisplay: Boolean? = null,
    val skylightSort: Int = 0
)
