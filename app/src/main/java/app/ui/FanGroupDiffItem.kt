/*
 * Diff item whose identity and content checks both compare the other item with equals, so
 * getChangePayload always reports no payload.
 */
package app.ui

open class FanGroupDiffItem: DiffItem2 {
	val fixedId = -1

	var firstIntValue = -1
	var secondIntValue = -1
	var thirdIntValue = -1

	var dirty = false

	final override fun areItemTheSame(other: DiffItem2) = other == this
	final override fun areContentsTheSame(other: DiffItem2) = other == this
	final override fun getChangePayload(other: DiffItem2): Any? = null
}
