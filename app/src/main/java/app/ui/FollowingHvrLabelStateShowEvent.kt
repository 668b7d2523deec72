/*
 * Carries a show flag and an optional awemeId, defaulting to false and null.
 */
package app.ui

data class FollowingHvrLabelStateShowEvent(
	@JvmField val showState: Boolean = false,
	@JvmField val awemeId: String? = null,
) {
	override fun toString(): String =
		"FollowingHvrLabelStateShowEvent(showState=${showState}, awemeId=${awemeId})"
}
