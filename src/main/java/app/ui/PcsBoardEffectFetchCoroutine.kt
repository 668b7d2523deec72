/*
 * Supplies the flow body that emits EffectDownloadState values for a board effect. If the holder
 * already has an effect, it emits status 1 with that effect and stops. Otherwise it creates a
 * sticker view model, sends it a "liveboards_2" session event, and hands every boardsState value
 * to BoardEffectFetchAndDownloadJob. That job gets the same collector, view model and holder.
 */
package app.ui

/**
 * Flow body of `PCSBoardEffectDownloader.fetchAndDownload`.
 */
class PcsBoardEffectFetchCoroutine(
    private val holder: BoardReleaseHolder,
) : suspend (FlowCollector<EffectDownloadState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<EffectDownloadState>) {
        TraceSection.begin("PCSBoardEffectDownloader@226.fetchAndDownload\$1")

        holder.effect?.let { effect ->
            // Effect already available: report it with status 1.
            collector.emit(EffectDownloadState(1, effect))
            // Closes the trace section here because the return skips the final end call.
            TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1")
            return
        }

        val stickerViewModel = createStickerViewModel()
        // Sends the session event before the board state is collected.
        stickerViewModel.sessionEvents.send(SessionEmitter("liveboards_2"))
        FlowCollectHelper.collectEach(
            stickerViewModel.boardsState,
            BoardEffectFetchAndDownloadJob(
                collector,
                stickerViewModel,
                holder,
                null,
            ),
        )

        // Runs only after collectEach returns.
        TraceSection.end("PCSBoardEffectDownloader@226.fetchAndDownload\$1")
    }
}
