package app.ui

/** Five selected state values, equal when all five are (as Tuple1 for one). */
data class Tuple5<A, B, C, D, E>(
    @JvmField val a: A,
    @JvmField val b: B,
    @JvmField val c: C,
    @JvmField val d: D,
    @JvmField val e: E,
)
