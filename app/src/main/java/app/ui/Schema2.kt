/*
 * Holds optional meta, allowed, min and max values, and its toString labels it Schema.
 */
package app.ui

data class Schema2(val meta: List<String>? = null, val allowed: List<String>? = null, val min: String? = null, val max: String? = null) {

    override fun toString(): String = "Schema(meta=$meta, allowed=$allowed, min=$min, max=$max)"
}
