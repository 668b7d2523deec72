package app.ui

/**
 * Reports a success flag together with a cursor record that may be null.
 */
internal data class PatchResult2(
  val success: Boolean,
  val syncCursor: CursorRecord?,
)
