/*
 * Successful compression outcome, holding the output path and a from-cache flag.
 */
package app.ui

data class CompressSuccess(val compressedPath: String, val isFromCache: Boolean) : CompressResult() {
    override fun toString(): String = "Success(compressedPath=$compressedPath, isFromCache=$isFromCache)"
}
