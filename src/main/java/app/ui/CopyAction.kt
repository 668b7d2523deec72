/*
 * Chat item carrying a single text string for a copy action.
 */
package app.ui

data class CopyAction(val text: String) : ChatItem
