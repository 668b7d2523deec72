package app.ui

// Pushes the creator video result into the view model state.
class CreatorVideoStateUpdate(
    private val mgr: CreatorVideoModuleController,
) {
    /**
     * Called from the fetcher's finally block on Dispatchers.Main, after mgr.result has been set.
     */
    fun run() {
        TraceSection.begin("SeaPdpCreatorVideoMgr@e5e1.fetchCreatorVideoList\$1\$1\$1")
        mgr.viewModel.setState(CreatorVideoStateCopy(mgr, 662))
        TraceSection.end("SeaPdpCreatorVideoMgr@e5e1.fetchCreatorVideoList\$1\$1\$1")
    }
}
