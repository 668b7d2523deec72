/*
 * Carries the ids, entry labels and flags for a course detail page as an immutable data source.
 * Generated equality and hashing cover all ten fields, including the nullable room id.
 */
package app.ui

data class PcsCourseDetailSource(
	@get:JvmName("getCourseId")
	val courseId: Long,
	@get:JvmName("getAnchorID")
	val anchorID: Long,
	@get:JvmName("getUserID")
	val userID: Long,
	@get:JvmName("getRoomID")
	val roomID: Long?,
	@get:JvmName("getSecAnchorID")
	val secAnchorID: String,
	@get:JvmName("getEnterFrom")
	val enterFrom: String,
	@get:JvmName("getShowEntrance")
	val showEntrance: String,
	@get:JvmName("isFullScreenPage")
	val isFullScreenPage: Boolean,
	@get:JvmName("getHasPurchased")
	val hasPurchased: Boolean,
	@get:JvmName("getFragmentHashCode")
	val fragmentHashCode: Int
) : DataSource2
