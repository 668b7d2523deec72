package app.ui

import java.io.Serializable

/**
 * Name shown on a chat list item ([nameText]) and whether it carries the verified icon
 * ([showVerifyIcon]). Defaults to an empty name without the icon.
 */
data class ChatListDecorationName(val nameText: String = "", val showVerifyIcon: Boolean = false) : Serializable
