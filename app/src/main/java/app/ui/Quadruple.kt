/*
 * Immutable four-value tuple with positional fields, compared and copied by value.
 */
package app.ui

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
