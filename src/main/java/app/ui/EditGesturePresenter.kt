package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.g0
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.Pair
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

class EditGesturePresenter(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
    private val sceneContainerId: Int
) : BaseComponent2(), EditMenuPresenter, DiContainerOwner {

    private val editFilterApi: EditFilterApi? by
        DiProvider.provideLazy(getDiContainer(), EditFilterApi::class.java, null)

    private val storyEditFilterApi: SubtitleState? by
        DiProvider.provideLazy(getDiContainer(), SubtitleState::class.java, null)

    private val editAdapterApi: EditorComponentsHolder? by
        DiProvider.provideLazy(getDiContainer(), EditorComponentsHolder::class.java, null)

    private val editModel: VideoPublishEditModel by
        DiProvider.provide(getDiContainer(), VideoPublishEditModel::class.java, null)

    private val gestureSceneLazy = LazyFactory2.create(AwS542S0100000_15(this, 591))
    private val filterEnabledState = g0<Boolean>(null)
    private val progressEvent = MutableEvent<Pair<Float, Long>>()
    private val scaleEvent = MutableEvent<ValueTriple<Float, Float, Float>>()
    private var eventsEnabled: Boolean = true
    private val filterBeanLiveData = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(266))

    override fun onEditShown() {
        if (!sceneHost.isAdded(getGestureScene())) {
            sceneHost.add(sceneContainerId, getGestureScene(), "EditGestureScene")
        }
        if (PublishEditHelper2.isForwardEditEnabled(editModel)) {
            if (SimplifiedFilterFlag.isSimplifiedFilterEnabled()) {
                val storyApi = storyEditFilterApi
                storyApi?.setVisible(true)
            }
        } else {
            if (!PublishEditHelper3.isTextCreation(editModel) && !StoryEligibility.isEnabled() && !ConfigFlags5.enabled) {
                val editModel = editModel
                if (!MixEditingFeatureSwitch.isMixMaterialEnabled(editModel, true) || MixBlockSwipeGestureKt.isSwipeGestureEnabled()) {
                    if (!PublishEditUtils2.isTimePortalActiveForModel(editModel) && !editModel.isEnterFromLinkShare()) {
                        val filterApi = editFilterApi
                        filterApi?.setVisible(true)
                    }
                }
            }
        }
    }

    fun getSceneContainerId(): Int = sceneContainerId

    override fun onProgress(f: Float, l: Long) {
        if (!eventsEnabled) {
            return
        }
        progressEvent.post(Pair(f, l))
    }

    fun asApi(): EditMenuPresenter = this

    override fun setEventsEnabled(z: Boolean) {
        eventsEnabled = z
    }

    override fun setFilterEnabled(z: Boolean) {
        filterEnabledState.LJII(z)
    }

    override fun getScaleEvent(): LiveEvent<ValueTriple<Float, Float, Float>> = scaleEvent

    override fun getFilterEnabled(): LiveDataSourceAdapter<Boolean> = filterEnabledState

    override fun getProgressEvent(): LiveEvent<Pair<Float, Long>> = progressEvent

    override fun onScale(f: Float, f1: Float, f2: Float) {
        if (!eventsEnabled) {
            return
        }
        scaleEvent.post(ValueTriple(f, f1, f2))
    }

    override fun getApiComponent(): ComponentMarker {
        asApi()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        val adapterApi = editAdapterApi
        adapterApi?.setMusic(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val adapterApi = editAdapterApi
        adapterApi?.setMusic(null)
    }

    override fun hideGestureScene() {
        if (sceneHost.isAdded(getGestureScene())) {
            sceneHost.hide(getGestureScene())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFilterBeanLiveData(): MutableLiveData<FilterBean> =
        filterBeanLiveData.value as MutableLiveData<FilterBean>

    private fun getGestureScene(): EditorScene = gestureSceneLazy.value as EditorScene
}
