/*
 * Builds and shows the game effect template panel inside a DM camera scene. At construction it
 * reads the DM camera model from the injected ShortVideoContext and turns it into a
 * GameEffectTemplateConfig, which the lazily built PanelScene receives. onCreate then adds that
 * scene to the host, starts a background fetch of game templates with this component as the
 * target, hides the upload entry and passes a string resource to the optional ScriptBridge. The
 * upload and progress APIs are looked up through RecordAdapterApi on every access, so either may
 * be absent, and calls on an absent one are skipped.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.DMCameraModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DMGameEffectTemplateComponent(
    private val componentManager: SceneHost3,
    private val container: DiContainer
) : BaseComponent3(), GameEffectTemplateApiComponent, ApiComponentOwner {

    private val recordAdapterApi: RecordAdapterApi by DiProvider.inject(
        diContainer, RecordAdapterApi::class.java, null
    )

    private val shortVideoContext: ShortVideoContext by DiProvider.inject(
        diContainer, ShortVideoContext::class.java, null
    )

    val planCUIApiComponent: ShortVideoComponent by DiProvider.inject(
        diContainer, ShortVideoComponent::class.java, null
    )

    private val topTabComponent: ScriptBridge? by DiProvider.injectOptional(
        diContainer, ScriptBridge::class.java, null
    )

    val playgroundViewPagerApi: TabPanel? by DiProvider.injectOptional(
        diContainer, TabPanel::class.java, null
    )

    private val dmCameraModel: DMCameraModel

    private val config: GameEffectTemplateConfig

    /**
     * Built on first access, which is the add call in onCreate; config is assigned in init before
     * that, so the scene always gets a filled config.
     */
    val gameEffectTemplateComponent: PanelScene by lazy {
        PanelScene(config)
    }

    /**
     * Resolved again on each access from musicEvent; a null result makes the safe calls below do
     * nothing, while a non-null object of another type throws ClassCastException from the cast.
     */
    private val uploadApi: EffectContainerApi?
        get() = recordAdapterApi.musicEvent.provide() as EffectContainerApi?

    private val progressApi: VideoPublishEditView2?
        get() = recordAdapterApi.timerConfig.provide() as VideoPublishEditView2?

    init {
        val creativeModel = shortVideoContext.creativeModel
        dmCameraModel = creativeModel.initialModel.dmCameraModel

        // sessionID becomes conversationId and toUserId becomes otherUid; a null enterDM turns
        // into an empty enterFrom, tabEnterMethod is fixed to click_tab, and onGameSelected keeps
        // its null default.
        config = GameEffectTemplateConfig(
            dmCameraModel.sessionID,
            dmCameraModel.toUserId,
            dmCameraModel.chatType,
            dmCameraModel.enterDM ?: "",
            "click_tab"
        )
    }

    override fun getDiContainer(): DiContainer {
        return container
    }

    override fun getApiComponent(): ApiComponent {
        return self
    }

    val self: DMGameEffectTemplateComponent get() = this

    override fun onCreate() {
        super.onCreate()
        componentManager.add(
            R.id.ibd,
            gameEffectTemplateComponent,
            "DMGameEffectTemplateComponent"
        )
        loadGameTemplates(componentManager.requireSceneContext())
        uploadApi?.setUploadVisibility(8)
        topTabComponent?.evaluateScript(
            componentManager.requireSceneContext()
                .getString(R.string.h1i)
        )
    }

    private fun loadGameTemplates(context: Context) {
        // Runs on the IO dispatcher in a new scope, so onCreate returns before the fetch finishes.
        CoroutineScope(Dispatchers.IO).launch {
            GameEffectTemplateFetcher(context, self).fetch()
        }
    }

    fun notifyProgress(name: String, ms: Long) {
        progressApi?.dispatchProgress(name, ms)
    }

    companion object
}
