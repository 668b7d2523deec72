/*
 * Holds an optional OneShot activity-result event, shared through Marker4.
 */
package app.ui

public data class AvatarAndNicknameCommonData(
    val activityResultEvent: OneShot<ActivityResultInfo>? = null
) : Marker4 {
}
