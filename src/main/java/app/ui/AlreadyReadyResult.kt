/*
 * Cache result subtype holding only a file, printed as AlreadyReady.
 */
package app.ui

import java.io.File

internal data class AlreadyReadyResult(val file: File) : CacheResult3() {
    override fun toString(): String = "AlreadyReady(file=$file)"
}
