/*
 * Downloads one effect text item by running EffectTextBeanParser on the background dispatcher with
 * the shared style list, wrapped in trace markers.
 */
package app.ui

suspend fun EffectTextController.downloadEffectText(item: EffectTextItem) {
    TraceLogger.begin("EffectTextMgr@68cf.effectTextDownloadMgr$2$1")
    withContext(
        CoordinateDispatchers.backgroundDispatcher,
        EffectTextBeanParser(item, textStyleItems, this@downloadEffectText.context, null)
    )
    TraceLogger.end("EffectTextMgr@68cf.effectTextDownloadMgr$2$1")
}
