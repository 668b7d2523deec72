/*
 * Cache result subtype holding a file and a content retry index, which defaults to zero.
 */
package app.ui

import java.io.File

internal data class DownloadedResult(
    val file: File,
    val contentRetryIndex: Int = 0,
) : CacheResult3() {
    override fun toString(): String = "Downloaded(file=$file, contentRetryIndex=$contentRetryIndex)"
}
