/*
 * Holds the values describing a mute switch interaction, passed between the mute UI classes.
 */
package app.ui

data class MobMuteEntryData(val isMute: Boolean, val enterFrom: String, val enterMethod: String, val videoType: String, val followStatus: Int, val actionType: String, val headType: String = "", val muteUIType: String = "", val isSplit: String = "0")
