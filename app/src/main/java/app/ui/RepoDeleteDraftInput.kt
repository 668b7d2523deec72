/*
 * Carries a nullable draftId string as the single input value.
 */
package app.ui

data class RepoDeleteDraftInput(
  val draftId: String?
)
