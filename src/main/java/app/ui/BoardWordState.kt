/*
 * View state holding a board word list response as an AsyncState.
 */
package app.ui

/**
 * The response defaults to Uninitialized.
 */
data class BoardWordState(
  val response: AsyncState<BoardWordList> = Uninitialized()
) : ViewState
