/*
 * Failure outcome of an Open Graph metadata fetch, carrying an optional numeric code and message.
 */
package app.ui

internal data class OgMetaError(
    val code: Int? = null,
    val message: String? = null,
) : OgMetaResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
