/*
 * Connects the panel navigator to the editor once the editor is ready. onCreate watches both the
 * ready state and the ready event, and the first to arrive runs observePanelState. A flag makes
 * that setup run once. It then refreshes the showing flag on each bounce event and closes the open
 * panel when TextStickerEditor is published.
 */
package app.ui

class EditorProPanelPresenter(stateProvider: EditorProScene, private val diContainer: DiContainer) :
    LazyStateHolder(diContainer), DiContainerOwner {
    private val stateDelegate: SceneHost = stateProvider
    private var isPanelStateSet = false

    /**
     * Created on first use and also returned as this component's API.
     */
    private val panelApi: BottomPanelState by lazy { EditorProPanelNavigator(stateDelegate, diContainer) }

    private val epStateApi: EditorProStateApi? by DiProvider.injectOptional(diContainer, EditorProStateApi::class.java, null)
    private val trackApi: TrackPanelApi by DiProvider.inject(diContainer, TrackPanelApi::class.java, null)
    private val epLoaderApi: EditorProLoaderApi? by DiProvider.injectOptional(diContainer, EditorProLoaderApi::class.java, null)
    val consoleBarApi: ConsoleBarApiComponent? by DiProvider.injectOptional(diContainer, ConsoleBarApiComponent::class.java, null)

    override fun getApiComponent(): ApiComponent = panelApi

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        epStateApi?.getReadyState()?.observe(this) {
            if (it == true) {
                observePanelState()
            }
        }
        epStateApi?.getReadyEvent()?.observe(this) {
            observePanelState()
        }
    }

    fun observePanelState() {
        if (isPanelStateSet) return
        // Set before the context check, so a null context means setup is never retried.
        isPanelStateSet = true
        val editorContext = getEditorContext() ?: return
        PanelEventHelper.getBounceEvent(editorContext, panelApi)?.observe(this) { bounceEvent ->
            if (bounceEvent != null) {
                // The showing flag is recomputed from hasPanel on each non-null bounce event.
                EditorContextUtils.postState(editorContext, "is_bottom_panel_showing", panelApi.hasPanel())
            }
        }

        diContainer.resolve(ComponentRegistry::class.java, null).subscribe(TextStickerEditor::class.java) {
            panelApi.closeCurrentPanel()
        }
    }

}
