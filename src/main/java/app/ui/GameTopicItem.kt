/*
 * Wraps a game tag as a diffable list item.
 */
package app.ui

import com.bytedance.android.livesdk.model.GameTag

data class GameTopicItem(
	internal val gameTag: GameTag
) : DiffItem2 {
	override fun areContentsTheSame(other: DiffItem2): Boolean {
		return other == this
	}
	
	override fun areItemTheSame(other: DiffItem2): Boolean {
		// Item identity also uses full equality, so a changed tag counts as a new item, not an
		// update.
		return other == this
	}
	
	override fun getChangePayload(other: DiffItem2): Any? {
		return null
	}
}
