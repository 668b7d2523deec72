/*
 * Hosts the DM playground top tab scene and lets other components push a tab into it. onCreate
 * adds the scene to the host, creating it on first use, and hides the upload entry. evaluateScript
 * wraps a string in a PlaygroundTopTabItem and posts it to the scene's list state, and hide asks
 * the host to hide the scene.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.social.DMPlaygroundTopTabScene
import com.ss.android.ugc.tiktok.lite.R

class DMPlaygroundTopTabComponent(
    private val componentManager: SceneHost3,
    private val container: DiContainer
) : BaseComponent3(), ScriptBridge, ApiComponentOwner {

    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(
        diContainer, RecordAdapterApi::class.java, null
    )

    val planCUIApiComponent: ShortVideoComponent by DiProvider.inject(
        diContainer, ShortVideoComponent::class.java, null
    )

    private val tabPanel: TabPanel by DiProvider.inject(
        diContainer, TabPanel::class.java, null
    )

    private val topTabScene: DMPlaygroundTopTabScene by lazy {
        DMPlaygroundTopTabScene()
    }

    /**
     * Looked up again on each access, so a null result just skips the call.
     */
    private val uploadApi: EffectContainerApi?
        get() = recordAdapterApi.musicEvent.provide() as EffectContainerApi?

    private val durationApi: VideoPublishEditView2?
        get() = recordAdapterApi.timerConfig.provide() as VideoPublishEditView2?

    override fun getDiContainer(): DiContainer {
        return container
    }

    override fun getApiComponent(): ApiComponent {
        return self
    }

    fun getPlaygroundViewPagerComponent2(): TabPanel {
        return tabPanel
    }

    /**
     * Nothing is posted when the scene's powerList or its state is null, so a string sent before
     * the list exists is dropped; each item carries the scene's page-change callback and scope
     * provider.
     */
    override fun evaluateScript(script: String) {
        val scene = topTabScene
        scene.powerList?.state?.let {
            ObservableState.post(
                it,
                PlaygroundTopTabItem(script, scene.onPageChanged, scene.scopeProvider)
            )
        }
    }

    val self: DMPlaygroundTopTabComponent get() = this

    override fun hide() {
        componentManager.hide(topTabScene)
    }

    override fun onCreate() {
        super.onCreate()
        componentManager.add(R.id.q8m, topTabScene, "DMPlaygroundTopTabComponent")
        uploadApi?.setUploadVisibility(8)
    }

    fun notifyProgress(name: String, ms: Long) {
        durationApi?.dispatchProgress(name, ms)
    }

    companion object
}
