/*
 * Describes a list section for diffing: items match when section types match, and contents match
 * by data-class equality.
 */
package app.ui

data class CollabInviteSectionItem(
	internal val sectionType: String = "all_user"
) : DiffItem2 {
	override fun areContentsTheSame(other: DiffItem2): Boolean {
		// Data-class equality compares only sectionType, so this agrees with areItemTheSame.
		return other == this
	}
	
	override fun areItemTheSame(other: DiffItem2): Boolean {
		return other is CollabInviteSectionItem && other.sectionType == sectionType
	}
	
	override fun getChangePayload(other: DiffItem2): Any? {
		return null
	}
}
