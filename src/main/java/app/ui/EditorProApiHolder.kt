/*
 * Holds the editor context and a set of APIs and components, each exposed through DiProvider
 * delegates bound to diContainer, along with a few mutable flags and settings.
 */
package app.ui

class EditorProApiHolder(val host: EditorHost, override val diContainer: DiContainer) : ApiComponentOwner {

    /**
     * Read from the host on first access, then cached by lazy.
     */
    val editorContext: EditorContext by lazy { host.editorContext }

    val epLoaderApi by DiProvider.injectApi(diContainer, EditorContract::class.java, null)
    val epLegacyApi by DiProvider.injectApi(diContainer, EpLegacyApi::class.java, null)

    val consoleBar by DiProvider.injectComponent(diContainer, LiveStateAdapter::class.java, null)
    val bottomBarApi by DiProvider.injectComponent(diContainer, BottomBarApi::class.java, null)

    val previewPanel by DiProvider.injectComponent(diContainer, PreviewPanelApi::class.java, null)
    val trackPanelApi by DiProvider.injectComponent(diContainer, TimelineEditor2::class.java, null)
    val reduceNoiseApi by DiProvider.injectApi(diContainer, OverlayPanelTask::class.java, null)

    var isUpdating = false
    var isReady = false
    var zoomScale = 1.0
    var currentKey = ""

}
