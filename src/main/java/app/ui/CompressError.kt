/*
 * Failure outcome of a compression, holding its error message and numeric code.
 */
package app.ui

data class CompressError(val errorMessage: String, val code: Int) : CompressResult() {
    override fun toString(): String = "Error(errorMessage=$errorMessage, code=$code)"
}
