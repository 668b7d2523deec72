/*
 * Wallpaper event that pairs a reply type with a nullable message, which replyInvite emits when
 * its reply fails.
 */
package app.ui

data class ReplyInviteWallpaperFailed(val replyType: Int, val errMsg: String?) : WallpaperEvent()
