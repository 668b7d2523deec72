/*
 * Supplies the alt-text publish option as a disclosure cell. Its state provider builds new states
 * with the ALT_TEXT resource on each call, and its click action opens the create-post scene with
 * the injected edit model, then logs a click event.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AltTextComponent(
    diContainer: DiContainer,
    private val sceneHost: SceneHost6
) : PublishComponent(diContainer) {
    /**
     * A lambda rather than a stored value, so every call returns a new states object.
     */
    private val viewState: () -> DisclosureCellPublishOptionStates = {
        DisclosureCellPublishOptionStates(AnchorTypes2.ALT_TEXT.resId)
    }
    private val model: VideoPublishEditModel by di()
    private val viewActions = DisclosureCellPublishOptionActions(::openCreatePost, null)
    override fun getAction() = DefaultStateProvider
    override fun getComponent() = viewActions
    override fun getKey(): CellKey = AnchorTypes2.ALT_TEXT
    override fun getScenarioProvider() = viewState

    override fun onDetach() {
    }

    fun openCreatePost() {
        CreatePostParams().apply {
            this.editModel = this@AltTextComponent.model
            entryMethod = "create_post"
        }.run {
            // When getScene() returns null nothing is pushed, but the click event below is still
            // logged.
            sceneHost.getScene()?.push(this, SceneOptionsBuilder().apply {
                transition = SlideTransition2()
            }.build())
        }
        val params = EventParams()
        params.appendParam("entry_method", "create_post")
        // The screen reader flag is sent as 1 when TalkBack is on and 0 otherwise.
        params.appendIntParam(if (TalkBackUtils.isTalkBackEnabled()) 1 else 0, "screen_reader_enabled")
        EventLogger.onEventAll("click_add_alternative_text", params.map)
    }
}
