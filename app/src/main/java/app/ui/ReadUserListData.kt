/*
 * Carries the entry source, the conversation id and the reader user ids for a read-user list.
 */
package app.ui

data class ReadUserListData(
  val enterFrom: String,
  val conversationId: String,
  val readers: List<Long>
) : MarkerInterfaceA
