/*
 * Emits one single-tap event into the player channel's flow, between trace markers.
 */
package app.ui

suspend fun PlayerGestureLayout.handleSingleTap() {
    TraceLogger.begin("PlayerGestureLayout@dc5.handleSingleTap$1")
    playerChannel.gestureSingleTapFlow.emit(Unit)
    TraceLogger.end("PlayerGestureLayout@dc5.handleSingleTap$1")
}
