/*
 * Hierarchy data carrying the chat info of one single chat session.
 */
package app.ui

data class SingleChatHierarchyData(val singleSessionInfo: ChatInfo) : HierarchyData
