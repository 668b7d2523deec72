/*
 * An immutable bundle of an input map, optional metadata, an optional error and a terminal flag.
 * Packs are compared and hashed by all four fields.
 */
package app.ui

class TarsStreamPack(
    val input: Map<String, Any>,
    val meta: Map<String, Any> = emptyMap(),
    val error: Throwable? = null,
    val terminal: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TarsStreamPack) return false
        if (input != other.input) return false
        if (meta != other.meta) return false
        // Throwable does not override equals, so two packs match on error only when they hold the
        // same exception instance or both hold none.
        if (error != other.error) return false
        if (terminal != other.terminal) return false
        return true
    }

    override fun hashCode(): Int {
        // Maps hash by content, so packs with equal entries hash alike, and a null error adds 0.
        var result = input.hashCode()
        result = 31 * result + meta.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + terminal.hashCode()
        return result
    }

    override fun toString(): String {
        return "TarsStreamPack(input=$input, meta=$meta, error=$error, terminal=$terminal)"
    }
}
