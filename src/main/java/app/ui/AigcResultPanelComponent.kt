package app.ui

import androidx.lifecycle.Lifecycle
import app.listeners.ResumedHandler
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS117S1100000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS562S0100000_35
import kotlin.jvm.internal.AwS570S0100000_8

class AigcResultPanelComponent(
    private val componentHost: SceneHost,
    private val container: DiContainer
) : EditPresenter<CropApi, AigcResultFragment, AigcMediaItemCopier, AigcPanelCallbacks>(
    componentHost, container, true
) {
    private val stateProvider: Function0<AigcMediaItemCopier> = AFwS182S0000000_8.`get$arr$`(193)
    private val eventProvider: Function0<AigcPanelCallbacks> = AwS562S0100000_35(this, 89)
    private val resultPanelContextDelegate = DiProvider.injectOptional(container, AigcResultPanel::class.java, null)
    private val aigcLogicApiDelegate = DiProvider.injectOptional(container, AigcRepository::class.java, null)
    private val trackApiDelegate = DiProvider.inject(container, TrackPanelApi::class.java, null)
    private val adjustCanvasApiDelegate = DiProvider.injectOptional(container, AdjustCanvasApi::class.java, null)
    private val reportApiDelegate = DiProvider.injectOptional(container, AigcPanelApi::class.java, null)

    override val initialState: Function0<AigcMediaItemCopier>
        get() = stateProvider

    override val initialCallbacks: Function0<AigcPanelCallbacks>
        get() = eventProvider

    override val diContainer: DiContainer
        get() = container

    override fun onCreate() {
        super.onCreate()
        val self = this
        loadAigcTransitions()
        val adjustCanvasApi = getAdjustCanvasApi()
        if (adjustCanvasApi != null) {
            adjustCanvasApi.setCanvasConfig(
                DimenUtils.toInt(DpConverter.dpToPx(429)) + HostLifecycleOwner.lifecycleOffset,
                true,
                null
            )
        }
        val currentFragment = getDialog()
        if (currentFragment != null) {
            val resultEvent: LiveEvent? = currentFragment.getResultEvent()
            if (resultEvent != null) {
                resultEvent.LJII(self, Lifecycle.State.RESUMED, ResumedHandler(self, 149))
            }
        }
    }

    override fun onSkip() {
    }

    private fun loadAigcTransitions() {
        val type = AIGCGenerationParamType.T2V_TYPE
        val segmentViewState = getTrackPanelApi().observeCurrentSlot().getValue() as SegmentViewState?
        val track = segmentViewState?.track
        if (track != null) {
            val uuid = SlotUuidResolver.getUuid(track)
            if (uuid != null) {
                val aigcLogicApi = getAigcLogicApi()
                val mediaList = if (aigcLogicApi != null) {
                    aigcLogicApi.filterMedia(
                        uuid,
                        type,
                        ListUtils.toList(
                            EditorProAIGCMediaItemModelStatus.LOADING,
                            EditorProAIGCMediaItemModelStatus.COMPLETE,
                            EditorProAIGCMediaItemModelStatus.ERROR
                        )
                    )
                } else {
                    null
                }
                if (mediaList != null) {
                    val aigcTransitions = ArrayList<EditorProAIGCMediaItemModel>()
                    val iterator = mediaList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                            aigcTransitions.add(item)
                        }
                    }
                    setState(AwS117S1100000_8(aigcTransitions, uuid, 4))
                    val aigcLogicApi2 = getAigcLogicApi()
                    if (aigcLogicApi2 != null) {
                        aigcLogicApi2.removeType(uuid, AIGCGenerationParamType.T2V_TYPE)
                    }
                    getTrackPanelApi().updateState(AFwS230S0000000_8.`get$arr$`(209))
                }
            }
        }
    }

    fun selectMediaItem(mediaItem: EditorProAIGCMediaItemModel, isPlaying: Boolean) {
        val currentState = getState()
        if (mediaItem == currentState.selectedItem) {
            return
        }
        setState(AwS570S0100000_8(mediaItem, 401))
        val editSession = getEditorSession()
        var wasPlaying: Boolean? = null
        val player = editSession?.getPlayer()
        if (editSession != null) {
            if (player != null) {
                wasPlaying = player.isPlaying()
            }
        }
        val reportApi = getReportApi()
        if (reportApi != null) {
            reportApi.clearData()
        }
        val aigcLogicApi = getAigcLogicApi()
        if (aigcLogicApi != null) {
            aigcLogicApi.replaceMedia(getState().slotUuid ?: "", mediaItem, "")
        }
        if (isPlaying) {
            val editSession2 = getEditorSession()
            if (editSession2 != null) {
                val player2 = editSession2.getPlayer()
                if (player2 != null &&
                    mediaItem.type == AIGCGenerationParamType.T2V_TYPE
                ) {
                    if (mediaItem.status != EditorProAIGCMediaItemModelStatus.COMPLETE) {
                        player2.pause(false)
                    } else if (wasPlaying == true) {
                        player2.play()
                    }
                }
            }
        }
    }

    fun refreshPanel() {
        val adjustCanvasApi = getAdjustCanvasApi()
        adjustCanvasApi?.restoreCanvas(adjustCanvasApi.getOriginalCanvas())
        getAigcLogicApi()?.deleteTask(getState().slotUuid ?: "")
        MainThreadRunner.post(AwS535S0100000_8(this, 410))
    }

    private fun getResultPanelContext(): AigcResultPanel? {
        return resultPanelContextDelegate.getValue(this, PROPERTY_REFS[0])
    }

    private fun getAigcLogicApi(): AigcRepository? {
        return aigcLogicApiDelegate.getValue(this, PROPERTY_REFS[1])
    }

    fun getTrackPanelApi(): TrackPanelApi {
        return trackApiDelegate.getValue(this, PROPERTY_REFS[2])
    }

    private fun getAdjustCanvasApi(): AdjustCanvasApi? {
        return adjustCanvasApiDelegate.getValue(this, PROPERTY_REFS[3])
    }

    private fun getReportApi(): AigcPanelApi? {
        return reportApiDelegate.getValue(this, PROPERTY_REFS[4])
    }

    companion object {
        // Property references handed to the injected delegates.
        val PROPERTY_REFS: Array<PropertyRef<Any>> = arrayOf<PropertyRef<Any>>(
            PropertyRefImpl(
                AigcResultPanelComponent::class.java, "resultPanelContext",
                "getResultPanelContext()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/aigcresult/AIGCResultPanelContext;",
                0
            ),
            PropertyRefImpl(
                AigcResultPanelComponent::class.java, "editorProAIGCLogicApi",
                "getEditorProAIGCLogicApi()Lcom/ss/android/ugc/gamora/editorpro/aigc/logic/EditorProAIGCLogicApi;", 0
            ),
            PropertyRefImpl(
                AigcResultPanelComponent::class.java, "trackApi",
                "getTrackApi()Lcom/ss/android/ugc/gamora/editorpro/track/als/TrackPanelApi;", 0
            ),
            PropertyRefImpl(
                AigcResultPanelComponent::class.java, "adjustCanvasApi",
                "getAdjustCanvasApi()Lcom/ss/android/ugc/gamora/editorpro/slide/adjust/EditorProAdjustCanvasApi;", 0
            ),
            PropertyRefImpl(
                AigcResultPanelComponent::class.java, "editorProAIGCReportApi",
                "getEditorProAIGCReportApi()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/report/EditorProAIGCReportPanelApi;",
                0
            )
        )
        const val PANEL_FLAGS = 8
    }
}
