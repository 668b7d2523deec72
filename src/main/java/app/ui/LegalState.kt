/*
 * Immutable view state holding the fold setting and fold text, defaulting to unfolded.
 */
package app.ui

data class LegalState(
      val foldState: FoldAction = FoldAction.NO_FOLD,
      val textState: FoldInfo = FoldInfo(),
) : ViewState
