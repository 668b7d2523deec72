/*
 * Wraps a ModelSuccess as the successful ModelState of a model download.
 */
package app.ui

data class DownloadSuccess(val result: ModelSuccess) : ModelState() {
    override fun toString() = "Success(result=$result)"
}
