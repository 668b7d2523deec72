package app.ui

// 延迟 delayMs 后, 把 aweme 的 anchors 交给业务 API
suspend fun AnchorCard.preloadVideoTaskCoroutine(delayMs: Long, awemeIndex: Int) {
    TraceLogger.begin("TitlePanelAnchorCapCut@39c6.startPreloadVideoTask\$1")

    // A zero or negative delay skips waiting and sets anchors at once.
    if (delayMs > 0) {
        DelayHelper2.delay(delayMs)
    }

    getBusinessApi().setAnchors(awemeIndex, aweme?.getAnchors())

    TraceLogger.end("TitlePanelAnchorCapCut@39c6.startPreloadVideoTask\$1")
}
