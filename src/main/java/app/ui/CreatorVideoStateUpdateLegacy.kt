package app.ui

// Pushes the creator video result into the view model state for the older manager.
class CreatorVideoStateUpdateLegacy(
    private val mgr: PdpCreatorVideoController,
) {
    /**
     * The same push as CreatorVideoStateUpdate, for PdpCreatorVideoController, with its own trace
     * name.
     */
    fun run() {
        TraceSection.begin("SeaPdpCreatorVideoManager@28b.fetchCreatorVideoList\$1\$1\$1")
        mgr.viewModel.setState(CreatorVideoStateCopy(mgr, 806))
        TraceSection.end("SeaPdpCreatorVideoManager@28b.fetchCreatorVideoList\$1\$1\$1")
    }
}
