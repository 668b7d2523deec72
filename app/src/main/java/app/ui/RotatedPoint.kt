/*
 * Pairs an original integer point with its coordinates after rotation.
 */
package app.ui

data class RotatedPoint(val original: IntArray, val rotatedX: Double, val rotatedY: Double)
