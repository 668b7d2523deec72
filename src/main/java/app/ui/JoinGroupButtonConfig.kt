/*
 * Holds an optional campus group and optional tracker configuration together.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.CampusGroup

data class JoinGroupButtonConfig(
    val group: CampusGroup?,
    val trackerConfig: TrackerConfig?
)
