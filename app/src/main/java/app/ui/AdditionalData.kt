/*
 * Immutable pair of a contract id and a Long start time.
 */
package app.ui

data class AdditionalData(
  val contractId: String,
  val startTime: Long
)
