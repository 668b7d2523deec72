/*
 * Immutable bundle of values that sets up a bulletin settings child view model; the id, key,
 * identity type and enableComment may be null, while every other flag is a non-null Boolean.
 */
package app.ui

data class BulletinSettingsChildVMInitParams(
    val entranceId: Int?,
    val entranceKey: String?,
    val bbId: String?,
    val mobIdentityType: String?,
    val liveManagerEnable: Boolean,
    val liveRoomAutoShareEnable: Boolean,
    val liveEventAutoShareEnable: Boolean,
    val hasPostsAutoShareFunction: Boolean,
    val autoSharePostNeedHighlight: Boolean,
    val enableComment: Boolean?,
    val enableDownload: Boolean,
    val commentNeedHighlight: Boolean
)
