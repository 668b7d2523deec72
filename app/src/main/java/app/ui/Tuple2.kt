package app.ui

/** Two selected state values, equal when both values are (as Tuple1 for one). */
data class Tuple2<A, B>(
    @JvmField val a: A,
    @JvmField val b: B,
)
