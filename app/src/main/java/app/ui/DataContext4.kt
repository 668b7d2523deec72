/*
 * Generic immutable holder that groups four independently typed values, a through d.
 */
package app.ui

data class DataContext4<A, B, C, D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D
)
