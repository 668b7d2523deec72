/*
 * Warms the model icon cache. URLs from the extra models come first, then those from the default
 * models, with blanks dropped and duplicates removed. Each icon is fetched and awaited in turn,
 * and failures are ignored.
 */
package app.ui

/**
 * Panel root scene: 预拉 model icon 列表
 */
suspend fun prefetchModelIcons(isNewPanel: Boolean) {
    TraceLogger.begin("EPAICreatePanelRootScene@d876.prefetchModelIcons\$1")
    val models = DefaultModels.getModels(isNewPanel)
    val allModels = DefaultModels.getExtraModels(isNewPanel) + models
    val urls = allModels
        .asSequence()
        .map { m -> m.modelIconUrl.orEmpty() }
        .filter { url -> url.isNotBlank() }
        .distinct()
    urls.forEach { url ->
        runCatching { AiResourceCache.fetchModelIcon(url) }
    }
    TraceLogger.end("EPAICreatePanelRootScene@d876.prefetchModelIcons\$1")
}
