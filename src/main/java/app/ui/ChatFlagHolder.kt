/*
 * Reads the chat-list user preload flag once, on first access, then caches it.
 */
package app.ui

object ChatFlagHolder {
    val enabledFlag: Boolean by lazy { ChatFlag.PreloadChatListUsersEnabled.isEnabled() }
}
