/*
 * Describes one media extraction request; equality, hashing and toString use only path, so
 * requests that differ in any other field count as the same request.
 */
package app.ui

data class ExtractionRequest @JvmOverloads constructor(
    val path: String,
    val timestamp: Long,
    val enabledFlag: Boolean? = null,
    val extras: List<String>? = null,
    val tag: String = "",
    var outputPath: String = "",
    val fromLocal: Boolean = false
) {
    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return path
    }

    override fun equals(other: Any?): Boolean {
        val p = other as? ExtractionRequest ?: return false
        return this.path == p.path
    }
}
