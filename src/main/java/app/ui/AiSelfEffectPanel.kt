package app.ui

import Y.AObjectS228S0100000_14
import com.ss.android.ugc.aweme.aime.IAIMEServices
import com.ss.android.ugc.aweme.creative.model.AISelfModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.ArrayList
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS100S0110000_14
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS542S0100000_15
import ui.slot.UISlotComponent

class AiSelfEffectPanel(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    @JvmField val aiSelfModel: AISelfModel
) : UISlotComponent<TaskResultHandler, TipViewFragment, ViewState6, AiSelfEditEffectActions>(sceneHost),
    DiContainerOwner, TaskResultHandler {

    private val toolbarApiComponent: EditToolbarView by DiProvider.inject(diContainer, EditToolbarView::class.java, null)
    val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: VideoPublishEditView by DiProvider.inject(diContainer, VideoPublishEditView::class.java, null)
    @JvmField
    val aimeServices: DeferredValue2<IAIMEServices?> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(248))
    @JvmField
    var selectedEffect: Effect? = null
    @JvmField
    val effectPlayerApi: DeferredValue2<DialogHost4?> = LazyFactory2.create(AwS534S0100000_7(this, 388))
    @JvmField
    val adWebBottomBarGoBack2: () -> TipViewFragment = AFwS191S0000000_15.`get$arr$`(249)

    companion object {
        @JvmField
        val resolver = AiSelfEffectIdsResolver()
    }

    override val sceneFactory: () -> TipViewFragment
        get() = adWebBottomBarGoBack2

    override fun applyEffectIds(list: List<String>?) {
        if (list == null || list.isEmpty()) return
        val services = getAimeServices()
        if (services != null && !(services.parseResult(false) as Boolean)) {
            startSyncJob()
        }
        showEffectSheet(list)
    }

    override fun viewStateFactory(): () -> ViewState6 {
        return AFwS190S0000000_14.`get$arr$`(331)
    }

    override fun actionsFactory(): () -> AiSelfEditEffectActions {
        return AwS542S0100000_15(this, 475)
    }

    private fun startSyncJob() {
        val dispatcher: WorkDispatcher = WorkDispatchers.primary
        val scope = CoroutineScopeFactory2.create(IoDispatcher.instance)
        CoroutineLauncher6.launch(scope, null, null,
            AiSelfToastContinuation(this, null), 3)
    }

    private fun showEffectSheet(list: List<String>) {
        val shown = BooleanHolder()
        val loader = EffectLoader3()
        val callback = EffectLoadCallback(shown, this, list)
        loader.loadEffects(list, "editingeffect", callback, true)
    }

    private fun getEffectPlayerApi(): DialogHost4? {
        return effectPlayerApi.getValue()
    }

    override fun onCreate() {
        super.onCreate()
        val toolbarApi = toolbarApiComponent
        val options = toolbarApi.stateLiveData()
        val observer = AObjectS228S0100000_14(this, 3)
        options.observe(this, observer)
        val idsList = AiSelfEffectIdsResolver.resolveEffectIds(editModel)
        applyEffectIds(idsList)
    }

    fun getAimeServices(): IAIMEServices? {
        return aimeServices.getValue()
    }

    fun clearSelectedEffect() {
        val prev = selectedEffect
        if (prev != null) {
            val designerId = prev.designerId
            val source = prev.source
            val pair = Pair(designerId, source.toString())
            val effectId = prev.effect_id
            EffectReporter4.reportEffectCancel(editModel, pair, effectId, "", -1, 0, "video_edit_page")
        }
        selectedEffect = null
        editModel.effectList.clear()
        getEffectPlayerApi()?.reset()
        refreshEffectButton()
    }

    fun addEffectToTimeline(effect: Effect, durationSec: Long) {
        editModel.creativeModel.editEffectModel.defaultEffectList.add(effect)
        val player = getEffectPlayerApi()
        if (player != null) {
            val config = EffectModelFactory2.createEffectModel(-1, effect, "", "")
            val endMs = durationSec * 1000
            DialogHost4.addEffect(player, config, 0L, endMs, 100, true, 32)
        }
    }

    fun refreshEffectButton() {
        val settings = SettingsManager2.getPrimaryProvider()
        val enabled = settings.getBooleanValue(31744, "aiself_edit_effect_button", true, false)
        if (!enabled) return
        val effect = selectedEffect
        if (effect == null) {
            setState(AFwS240S0000000_14.`get$arr$`(361))
            return
        }
        val effectList = editModel.creativeModel.editEffectModel.effectList
        var hasSameKey = false
        for (entry in effectList) {
            val keyVal = entry.key
            if (keyVal == effect.effectId) {
                hasSameKey = true
                break
            }
        }
        // Only the selected effect is applied
        val isSingle = hasSameKey && effectList.size == 1
        setState(AwS100S0110000_14(effect, isSingle, 6))
    }

    fun buildEffectPoints(st: EditorSession, i: Int): ArrayList<EffectPointModel> {
        val result = ArrayList<EffectPointModel>()
        val timelineUnits = st.editor.tracks()
        val collectResult = EffectItemCollector.collect(timelineUnits)
        val list = collectResult as ArrayList<EffectInfo6>
        for (effectInfo in list) {
            val point = EffectPointConverter.convert(effectInfo, false, i)
            result.add(point)
        }
        return result
    }

    fun isEffectAvailable(availableDuration: Int, effect: Effect, pointModels: List<EffectPointModel>): Boolean {
        var matchingPoint: EffectPointModel? = null
        for (point in pointModels) {
            if (point.key == effect.effectId) {
                matchingPoint = point
                break
            }
        }
        val tags = effect.tags
        val requiredDuration = EffectModelFactory2.parseDurationTag(0, tags)
        return if (availableDuration < requiredDuration) false else matchingPoint == null
    }
}
