/*
 * Immutable four-value data class whose string form lists the values in parentheses.
 */
package app.ui

data class Quadruple2<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) {
    override fun toString(): String = "($first, $second, $third,$fourth)"
}
