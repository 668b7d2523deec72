/*
 * Pairs a nullable lastPlayAwemeId with a non-null Long beginShowTime; neither field has a
 * default.
 */
package app.ui

data class LastVideoPlayInfo(
        val lastPlayAwemeId: String?,
        val beginShowTime: Long
)
