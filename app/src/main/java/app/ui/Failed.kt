/*
 * A DownloadState3 subtype holding a possibly null exception, printed as FAILED(error=...).
 */
package app.ui

data class Failed(val error: Exception?) : DownloadState3() {
    override fun toString(): String = "FAILED(error=$error)"
}
