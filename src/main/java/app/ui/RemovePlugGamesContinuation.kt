/*
 * Tells the partnership slot widget to remove plug games, passing an empty string, between trace
 * markers.
 */
package app.ui

suspend fun removePlugGamesContinuation(
    widget: GamePartnershipSlotWidget,
) {
    TraceLogger.begin("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryRemovePlugGamesInVideoLive$1")
    widget.removePlugGames("")
    TraceLogger.end("GamePartnershipBeforeVideoLiveSlotWidget@fc30.tryRemovePlugGamesInVideoLive$1")
}
