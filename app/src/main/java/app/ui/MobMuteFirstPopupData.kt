/*
 * Holds the values describing a first mute popup, built from a MobMuteEntryData when a switch is
 * turned on.
 */
package app.ui

data class MobMuteFirstPopupData(val enterFrom: String, val enterMethod: String, val videoType: String, val followStatus: Int, val headType: String = "", val isSplit: String = "0", val lastStepMuteUI: String = "")
