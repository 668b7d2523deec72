package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.als.MutableLiveState
import com.ss.android.ugc.aweme.filter.FilterBean
import kotlin.Pair
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

class GestureSceneController(
    private val diContainer: DiContainer,
    val sceneHost: SceneHost,
    private val sceneId: Int,
    sceneConfig: GestureSceneConfig?
) : BaseComponent3(), EditMenuPresenter, ApiComponentOwner {
    var gestureConfig: GestureSceneConfig? = null
    val editSceneLazy: LazyValue<AnimationPresenter2> = LazyFactory2.create(AwS542S0100000_15(this, 962))
    val visibilityState: MutableLiveState<Boolean> = MutableLiveState(null)
    val gestureEvents: EventChannel<Pair<Float, Long>> = EventChannel()
    val scaleEvents: EventChannel<Triplet<Float, Float, Float>> = EventChannel()
    private var enabled = true
    val filterData: LazyValue<MutableLiveData<FilterBean>> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(443))

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getApiComponent(): ApiComponent {
        getApi()
        return this
    }

    fun getSceneConfig(): GestureSceneConfig? {
        return null
    }

    override fun getFilterData(): MutableLiveData<FilterBean> {
        return filterData.getValue() as MutableLiveData<FilterBean>
    }

    fun getSceneId(): Int {
        return sceneId
    }

    override fun setEnabled(b: Boolean) {
        enabled = b
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getGestureScene(): AnimationPresenter2 {
        return editSceneLazy.getValue() as AnimationPresenter2
    }

    override fun getGestureEvents(): LiveEvent<Pair<Float, Long>> {
        return gestureEvents
    }

    override fun getScaleEvents(): LiveEvent<Triplet<Float, Float, Float>> {
        return scaleEvents
    }

    override fun getVisibilityEvents(): CameraLiveData<Boolean> {
        return visibilityState
    }

    override fun setVisibility(z: Boolean) {
        visibilityState.setValue(z)
    }

    override fun addSceneIfAbsent() {
        if (!sceneHost.isAdded(getGestureScene())) {
            sceneHost.add(sceneId, getGestureScene(), "EditGestureScene")
        }
    }

    override fun hideScene() {
        if (sceneHost.isAdded(getGestureScene())) {
            sceneHost.hide(getGestureScene())
        }
    }

    override fun postGesture(f: Float, j: Long) {
        if (!enabled) return
        gestureEvents.post(Pair(f, j))
    }

    override fun postScale(f: Float, f2: Float, f3: Float) {
        if (!enabled) return
        scaleEvents.post(Triplet(f, f2, f3))
    }

    fun getApi(): EditMenuPresenter {
        return this
    }
}
