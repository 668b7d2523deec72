/*
 * Holds one value of each type and lazily converts each to the other type through the two abstract
 * conversions.
 */
package app.ui

/**
 * Bidirectional converter between two models.
 */
abstract class BidirectionalConverter<N, L>(
    val left: N,
    val right: L
) {
    val leftLazy = lazy { toRight(left) }
    val rightLazy = lazy { toLeft(right) }

    abstract fun toRight(native: N): L
    abstract fun toLeft(legacy: L): N
}
