/*
 * Carries a required isSuccess flag, while deleteNid, deleteUid and hasRead stay null unless
 * passed in.
 */
package app.ui

data class DeleteData(
  val isSuccess: Boolean,
  val deleteNid: String? = null,
  val deleteUid: String? = null,
  val hasRead: Boolean? = null
)
