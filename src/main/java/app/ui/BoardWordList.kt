/*
 * Groups a mutable list of nullable board templates with an item type and a flag for more items.
 */
package app.ui

import com.bytedance.android.livesdk.model.BoardItemTemplate

data class BoardWordList(
  val wordList: MutableList<BoardItemTemplate?>,
  val boardItemType: Int,
  val needMore: Boolean
)
