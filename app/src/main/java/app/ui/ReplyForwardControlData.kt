/*
 * Holds watched and replied video sets; duplicate entries collapse.
 */
package app.ui

data class ReplyForwardControlData(val haveWatchedVideoSet: Set<String>, val haveRepliedVideoSet: Set<String>)
