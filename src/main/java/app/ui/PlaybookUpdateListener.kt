package app.ui

class PlaybookUpdateListener(private val detailHandler: PlaybookDetailHandler) : UiConfigUpdateListener {
    override fun onUpdate(uiConfig: EffectPanelConfig, stateId: Long) {
        Logger.info("PlaybookDetailHandlerV2", "onUpdate, uiConfig=$uiConfig, stateId=$stateId")
        // Called during construction before the detail exists: defer to the link mic thread.
        if (detailHandler.playbookDetail == null) {
            runOnLinkMicThread {
                detailHandler.onUiConfigChange(uiConfig, stateId)
            }
            return
        }
        // Once the detail exists, the update is applied directly on the caller's thread.
        detailHandler.onUiConfigChange(uiConfig, stateId)
    }
}
