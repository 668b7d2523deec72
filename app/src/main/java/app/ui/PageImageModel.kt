/*
 * Wraps a page image uri with complete fixed at false, so the generated equals compares only uri.
 */
package app.ui

data class PageImageModel(val uri: String) {
    val complete = false

    override fun hashCode(): Int = uri.hashCode() * 31 + complete.hashCode()

    override fun toString(): String = "PageImageModel(uri=$uri, complete=$complete)"
}
