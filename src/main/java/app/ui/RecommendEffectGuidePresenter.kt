/*
 * Presents the recommended-effect guide slot. It gives the UI slot framework its state, delegate
 * and scene factories, and implements EditControl to decide and record whether the guide is shown.
 * The shown flag is kept in a Keva repository rather than in the presenter. Dependencies come from
 * the constructor's DiContainer: the edit model is required, while the preview and
 * recommend-effect APIs are optional and nullable. onCreate wires an intercept listener and a
 * preview-event observer, and setGuideVisible pushes state only while guideEnabled is true.
 */
package app.ui

import Y.AObjectS224S0100000_5
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.views.InterceptorFrameLayout
import kotlin.jvm.internal.AwS18S0010000_5
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import ui.slot.UISlotComponent

class RecommendEffectGuidePresenter(sceneHost: SceneHost?, private val interceptLayout: InterceptorFrameLayout?, private val container: DiContainer, private val stateFactory: () -> RecommendEffectGuideStates, private val guideDelegateFactory: () -> RecommendEffectGuideDelegate) : UISlotComponent<EditControl, RecommendEffectGuideScene, RecommendEffectGuideStates, RecommendEffectGuideDelegate>(sceneHost), DiContainerOwner, EditControl {
    /**
     * Resolved through getDiContainer, which returns the container passed to the constructor.
     */
    val editModel: VideoPublishEditModel by DiInjection.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApi? by DiInjection.injectOptional(getDiContainer(), EditPreviewApi::class.java, null)
    val recommendEffectApi: RecommendEffectApi? by DiInjection.injectOptional(getDiContainer(), RecommendEffectApi::class.java, null)

    /**
     * Starts true, and while it is false, setGuideVisible does nothing.
     */
    public final var guideEnabled: Boolean

    init {
        this.guideEnabled = true
    }

    private val sceneFactory: () -> RecommendEffectGuideScene = AwS532S0100000_5(this, 485)

    companion object

    override // app.ui.DiContainerOwner
    fun getDiContainer(): DiContainer = this.container

    // The guide is shown until it has been marked as shown.
    override // app.ui.EditControl
    fun shouldShowGuide(): Boolean {
        val repo = Keva.getRepo("recommend_effect_guide_keva")
        // Although the key is named as a count, it is read as the boolean that markGuideShown
        // stores, and a missing key or a false value means the guide still shows.
        if (repo.contains("recommend_effect_guide_count")) {
            return !repo.getBoolean("recommend_effect_guide_count", false)
        }
        return true
    }

    override // app.ui.EditControl
    fun markGuideShown() {
        Keva.getRepo("recommend_effect_guide_keva").storeBoolean("recommend_effect_guide_count", true)
    }

    override // ui.slot.UISlotComponent
    fun getEditor(): () -> RecommendEffectGuideStates = this.stateFactory

    override // ui.slot.UISlotComponent
    fun getGuideDelegate(): () -> RecommendEffectGuideDelegate = this.guideDelegateFactory

    override // ui.slot.UISlotComponent
    fun getSceneFactory(): () -> RecommendEffectGuideScene = this.sceneFactory

    override // app.ui.EditControl
    fun setGuideVisible(visible: Boolean) {
        if (this.guideEnabled) {
            setState(AwS18S0010000_5(visible, 10))
        }
    }

    override fun onCreate() {
        super.onCreate()
        val layout = this.interceptLayout
        if (layout != null) {
            // Interception events are routed to this presenter only when an intercept layout was
            // supplied.
            layout.setInterceptListener(AwS567S0100000_5(this, 310))
        }
        val previewApi = this.editPreviewApi
        if (previewApi != null) {
            // Preview events are observed, with this presenter passed as the owner, only when both
            // the preview API and its event source are present.
            val data = previewApi.previewEvents()
            if (data != null) {
                data.observe(this, AObjectS224S0100000_5(this, 3))
            }
        }
    }
}
