/*
 * Bundles a frequency target with a result type, a maximum count and optional intervals in
 * seconds.
 */
package app.ui

data class FreqParam(
    val target: FreqTarget,
    val resultType: Int,
    val maxCount: Int,
    val minIntervalSec: List<Long>?
)
