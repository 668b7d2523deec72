/*
 * Pairs an optional value with its load status, starting as UNKNOWN and null.
 */
package app.ui

data class LoadingData<T>(
  val loadingState: ResultStatus = ResultStatus.UNKNOWN,
  val data: T? = null,
)
