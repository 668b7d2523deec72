package app.ui

import Y.AObjectS230S0100000_21
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.aigc.IAigcStateHolder
import kotlin.jvm.internal.AFwS199S0000000_21

class AigcRecordingHintComponent(
    val container: DiContainer,
    val parentScene: SceneHost6,
    val containerId: Int
) : BaseComponent2(), DiContainerOwner, AigcRecordingHintApi {
    val hintScene: LikeScene = LikeScene(getDiContainer())
    val aigcStateHolderLazy: DeferredValue2<*> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(377))
    val aigcStateObserver: StateObserver<AigcStatus> = AObjectS230S0100000_21(this, 499)

    companion object

    private fun getAigcStateHolder(): IAigcStateHolder {
        return aigcStateHolderLazy.value as IAigcStateHolder
    }

    private fun addHintSceneIfNeeded() {
        if (!parentScene.isAdded(hintScene)) {
            parentScene.add(containerId, hintScene, "AigcRecordingInProgressComponent")
        }
    }

    override fun hideHint() {
        val view: TuxTextView? = hintScene.textView
        if (view != null) {
            ViewUtils5.setVisibility(view, 8)
        }
    }

    override fun showHint() {
        if (ShortcutGate.isEnabled()) {
            addHintSceneIfNeeded()
        }
        val likeScene = hintScene
        val view: TuxTextView? = likeScene.textView
        if (view != null) {
            ViewUtils5.setVisibility(view, 0)
        }
        val registrar = IntHolder()
        registrar.element = 1
        val handler: BPEAHandler? = likeScene.handler
        if (handler != null) {
            ViewUtils5.post(handler, ShowDebugDialogTask(likeScene, registrar, 4))
        }
    }

    fun getSelfApi(): AigcRecordingHintApi {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        getSelfApi()
        return this
    }

    override fun getDiContainer(): DiContainer {
        return container
    }

    override fun onCreate() {
        super.onCreate()
        if (!ShortcutGate.isEnabled()) {
            addHintSceneIfNeeded()
        }
        getAigcStateHolder().getAigcState().observe(this, aigcStateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        getAigcStateHolder().getAigcState().removeObserver(aigcStateObserver)
    }
}
