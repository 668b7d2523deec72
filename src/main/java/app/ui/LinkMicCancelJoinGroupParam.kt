/*
 * Carries the target user, group channel and source of a request to cancel joining a group.
 */
package app.ui

data class LinkMicCancelJoinGroupParam(val invokeId: String = "", val target: LinkMicLinkUser, val groupChannelId: Long, val source: String)
