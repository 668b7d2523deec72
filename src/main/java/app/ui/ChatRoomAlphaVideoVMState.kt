/*
 * View state holding one-shot play and cancel events plus whether a video is playing.
 */
package app.ui

data class ChatRoomAlphaVideoVMState(
    val playVideoEvent: ResultHolder<ChatRoomAlphaVideoEventData>?,
    val cancelPlayVideoEvent: ResultHolder<ChatRoomAlphaVideoCancelData>?,
    val isPlaying: Boolean
) : ViewState
