/*
 * Event carrying the chat messages received through a local push.
 */
package app.ui

@StrategyMarker
data class LocalPushReceived(val messages: List<ChatMessage4>) : ChannelHolder7
