package app.ui

/**
 * 社交媒体账号
 */
data class SocialAccount(val id: String?, val name: String?)
