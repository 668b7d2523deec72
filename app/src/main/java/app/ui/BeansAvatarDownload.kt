/*
 * Pairs an avatar download URL with whether that download succeeded.
 */
package app.ui

data class BeansAvatarDownload(val url: String, val isSuccess: Boolean)
