/*
 * Wraps a float list, and its toString labels the output FloatArrayValue.
 */
package app.ui

data class FloatListValue(
        val value: List<Float>
) {
    override fun toString(): String {
        return "FloatArrayValue(value=$value)"
    }
}
