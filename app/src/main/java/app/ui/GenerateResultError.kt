/*
 * Holds a failed generation's task id, error code, message, quota and extra strings.
 */
package app.ui

data class GenerateResultError(
  val taskId: String = "",
  val errorCode: Int = 0,
  val errorMsg: String = "",
  val errorQuota: Int = 0,
  val extra: Map<String, String> = mutableMapOf()
)
