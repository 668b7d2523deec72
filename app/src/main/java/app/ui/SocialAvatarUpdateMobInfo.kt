/*
 * Holds entry source, optional download time in milliseconds, and an upload start timestamp that
 * starts null and can be assigned later.
 */
package app.ui

data class SocialAvatarUpdateMobInfo(
    val enterFrom: String,
    val downloadTimeInMs: Long?,
    var uploadStartTimeStamp: Long? = null
)
