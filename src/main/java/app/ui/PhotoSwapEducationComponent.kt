package app.ui

import app.observers.CameraStateObserver
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

class PhotoSwapEducationComponent(val router: SceneHost6, private val diContainer: DiContainer) : BaseComponent2(),
    RecordStateApi, DiContainerOwner {

    val controlProgressApi: InjectDelegate<ControlProgressApi> = BoxingUtils.createInjectLazy(getDiContainer(), ControlProgressApi::class.java, null)
    val changeCameraSpecApi: InjectDelegate<PublishStateView> = BoxingUtils.createInjectLazy(getDiContainer(), PublishStateView::class.java, null)
    val cameraApi: LiveCameraApi = getDiContainer().getInstance(LiveCameraApi::class.java, null)
    val keva: DeferredValue2<Keva> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(281))
    val shownLiveData: DeferredValue2<ValueObserver<Boolean>> = LazyFactory2.create(AwS548S0100000_21(this, 326))
    val shownStateLiveData: ValueObserver<CameraStateEvent> = CameraStateObserver(this, 240)
    val educationKeyName: DeferredValue2<String> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(280))
    val photoSwapScene: DeferredValue2<Scene> = LazyFactory2.create(AwS548S0100000_21(this, 327))

    val kva: Keva
        get() = keva.getValue()

    val scene: Scene
        get() = photoSwapScene.getValue()

    fun apiComponent(): PhotoSwapEducationComponent {
        return this
    }

    val controlProgressComponent: ControlProgressApi?
        get() = controlProgressApi.getValue(this, delegatedProperties[0])

    val education: String
        get() = educationKeyName.getValue()

    private val changeCameraSpecComponent: PublishStateView?
        get() = changeCameraSpecApi.getValue(this, delegatedProperties[1])

    override fun getApiComponent(): ComponentMarker {
        return apiComponent()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        if (!hasShownEducation()) {
            router.add(R.id.m0m, scene, "PhotoSwapEducationScene")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        kva.storeBoolean(education, true)
    }

    override fun onPause() {
        super.onPause()
        controlProgressComponent?.setCountdownVisible(true)
        controlProgressComponent?.getSpeedChangeEvent()?.removeObservers(educationShownObserver())
        changeCameraSpecComponent?.getErrorEvent()?.removeObservers(shownStateLiveData)
    }

    override fun onResume() {
        super.onResume()
        if (!hasShownEducation()) {
            controlProgressComponent?.setCountdownVisible(false)
            controlProgressComponent?.getSpeedChangeEvent()?.observe(this, educationShownObserver())
            changeCameraSpecComponent?.getErrorEvent()?.observe(this, shownStateLiveData)
        }
    }

    fun hasShownEducation(): Boolean {
        return kva.getBoolean(education, false)
    }

    fun educationShownObserver(): ValueObserver<Boolean> {
        return shownLiveData.getValue()
    }

    companion object {

        // Property references passed to the injected delegates
        val delegatedProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                PhotoSwapEducationComponent::class.java,
                "controlProgressApiComponent",
                "getControlProgressApiComponent()Lcom/ss/android/ugc/gamora/recorder/progress/ControlProgressApiComponent;",
                0
            ),
            PropertyReference1Impl(
                PhotoSwapEducationComponent::class.java,
                "changeCameraSpecApiComponent",
                "getChangeCameraSpecApiComponent()Lcom/ss/android/ugc/aweme/changemode/ChangeCameraSpecApiComponent;",
                0
            )
        )
    }
}
