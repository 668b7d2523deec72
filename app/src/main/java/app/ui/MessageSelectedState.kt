/*
 * Selection state holding the set of selected chat messages, which is empty by default.
 */
package app.ui

data class MessageSelectedState(val selectedMessages: Set<ChatMessage4> = setOf()) :
    ViewState
