/*
 * View state that wraps a show event in OneShot, defaulting to a false flag and null id.
 */
package app.ui

data class FollowingHvrLabelState(
	@JvmField val showState: OneShot<FollowingHvrLabelStateShowEvent> =
		OneShot(FollowingHvrLabelStateShowEvent()),
) : ViewState {
	override fun toString(): String =
		"FollowingHvrLabelState(showState=${showState})"
}
