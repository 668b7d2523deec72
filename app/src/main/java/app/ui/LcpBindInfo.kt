/*
 * Records a card type, its start time in milliseconds and its position.
 */
package app.ui

data class LcpBindInfo(val cardType: String, val startTimeMs: Long, val position: Int)
