package app.ui

import callbacks.PanelObserver
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS110S0101000_8
import kotlin.jvm.internal.AwS535S0100000_8
import ui.slot.UISlotComponent

class AudioFadePanelScene(
    val parentScene: SceneHost6,
    private val diContainer: DiContainer
) : UISlotComponent<AudioFadePanelContract, AudioFadePanelFragment2, AudioFadePanelContentStates, AudioFadePanelActions>(
    parentScene
), AudioFadePanelContract,
    DiContainerOwner {
    private val listener = AudioFadeDismissListener(this)
    val contextData by DiProvider.inject(
        getDiContainer(),
        AudioFadePanelPresenter::class.java,
        null as String?
    )
    private val sessionDelegate =
        LazyFactory2.produceLazy2 { contextData.editorContext }
    @Suppress("UNCHECKED_CAST")
    private val contentStateProvider =
        AwS535S0100000_8(this, 514) as Function0<AudioFadePanelContentStates>
    @Suppress("UNCHECKED_CAST")
    private val sheetStateProvider =
        AwS535S0100000_8(this, 516) as Function0<AudioFadePanelActions>

    override fun getSheetStateProvider(): Function0<AudioFadePanelActions> {
        return sheetStateProvider
    }

    override fun getContentStateProvider(): Function0<AudioFadePanelContentStates> {
        return contentStateProvider
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        registerListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun getPlayerScene(): EditorContext2? {
        return sessionDelegate.value
    }

    private fun registerListeners() {
        getPlayerScene()?.eventDispatcher?.addListener(listener)
        contextData.lazyPlayer.value?.observe(this,
            PanelObserver(this, 136)
        )
    }

    private fun releasePlayer() {
        getPlayerScene()?.player?.pause(false)
        getPlayerScene()?.eventDispatcher?.removeListener(listener)
    }

    override fun showFadePanel() {
        updateState(AFwS230S0000000_8.`get$arr$`(272))
        val editModel = contextData.editModel
        if (editModel != null) {
            contextData.editorContext?.let {
                val audioType = AudioTypeHelper.resolveAudioType(it)
                val params = EventReporter12.createEventParams(
                    -1L,
                    editModel,
                    it,
                    Pair(-1, -1)
                ).apply {
                    putString("is_editor_pro", "1")
                    putString("audio_type", audioType)
                }
                EventTracker43.trackEventAll("fade_panel_show", params.params)
            }
        }
    }

    override fun onSheetShown() {
        dispatchSheetShown()
    }

    override fun reportFadeClick(
        optionName: String,
        fadeInLength: Int?,
        fadeOutLength: Int?
    ) {
        val editModel = contextData.editModel
        if (editModel != null) {
            contextData.editorContext?.let {
                val audioType = AudioTypeHelper.resolveAudioType(it)
                val params = EventReporter12.createEventParams(
                    -1L,
                    editModel,
                    it,
                    Pair(-1, -1)
                ).apply {
                    putString("is_editor_pro", "1")
                    putString("audio_type", audioType)
                    putString("option", optionName)
                    putString("fade_in_value", fadeInLength?.toString() ?: "")
                    putString("fade_out_value", fadeOutLength?.toString() ?: "")
                }
                EventTracker43.trackEventAll("fade_panel_click", params.params)
            }
        }
    }

    fun dispatchSheetShown() {
        val fragment = parentScene
        if (fragment is AudioFadePanelFragment) {
            val view = fragment.mView
            if (view != null && !view.isLaidOut) {
                fragment.mView?.setViewAlpha(0.0f)
            }
            fragment.mView?.apply {
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(LayoutChangeHandler2(fragment, 7))
                    return
                }
                fragment.onPanelDismiss()
                fragment.sheetScene?.hideSheet(true)
            }
        }
    }

    private fun applyFadeAnimation(
        fadeDuration: Long,
        direction: FadeDirection,
        commitMode: CommitMode,
        commitAfterCalculation: Boolean
    ) {
        if (contextData.editorContext?.currentNode<NLETimeSpaceNode>() == null) {
            return
        }
        getPlayerScene()?.audioOperator?.let { audioOp ->
            val fadeInDuration = if (direction.isFadeIn()) fadeDuration else null
            val fadeOutDuration = if (!direction.isFadeIn()) fadeDuration else null
            val param = AudioFadeParam(
                fadeInDuration,
                fadeOutDuration,
                FadeType.Sine
            )
            audioOp.applyFadeParam(param, null, commitMode, OperationType2.FADE.nameId)
            if (commitAfterCalculation) {
                when (direction) {
                    FadeDirection.IN -> {
                        fadeInDuration?.let {
                            audioOp.commitFadeIn(it)
                        }
                    }
                    FadeDirection.OUT -> {
                        fadeOutDuration?.let {
                            audioOp.commitFadeOut(it)
                        }
                    }
                }
            }
        }
    }

    private fun applyVideoFade(fadeLength: Int, direction: FadeDirection) {
        val node = contextData.editorContext?.currentNode<NLETimeSpaceNode>() ?: return
        val fadeDuration = RangeUtils.clamp(
            fadeLength.toLong(),
            0L,
            node.duration / 2
        )
        applyFadeAnimation(fadeDuration, direction, CommitMode.NONE, false)
        val trackView = contextData.panelApi?.trackView
        if (trackView is MainTrackTransitionView) {
            trackView.takeIf { it is MainTrackTransitionView }?.let {
                it.subTrackGroupFromXml?.invalidate()
            }
        }
    }

    fun applyFadeInVideo(fadeInLength: Int) {
        applyVideoFade(fadeInLength, FadeDirection.IN)
    }

    fun applyFadeOutVideo(fadeOutLength: Int) {
        applyVideoFade(fadeOutLength, FadeDirection.OUT)
    }

    private fun applyAudioFade(fadeLength: Int, direction: FadeDirection) {
        val slot = contextData.editorContext?.currentNode<NLETrackSlot>() ?: return
        val fadeDuration = RangeUtils.clamp(
            fadeLength.toLong(),
            0L,
            slot.duration / 2
        )
        val fadeLengthMs = (fadeDuration / 1000).toInt()
        updateState(AwS110S0101000_8(fadeLengthMs, direction, 1))
        applyFadeAnimation(fadeDuration, direction, CommitMode.DONE, true)

        val hasFade = if (getContentState().curFadeInLength > 0 || getContentState().curFadeOutLength > 0) "1" else "0"
        slot.setExtra("is_ep_fade", hasFade)

        when (direction) {
            FadeDirection.IN -> {
                reportFadeClick("slide", fadeLengthMs, null)
            }
            FadeDirection.OUT -> {
                reportFadeClick("slide", null, fadeLengthMs)
            }
        }
    }

    fun applyFadeInAudio(fadeInLength: Int) {
        applyAudioFade(fadeInLength, FadeDirection.IN)
    }

    fun applyFadeOutAudio(fadeOutLength: Int) {
        applyAudioFade(fadeOutLength, FadeDirection.OUT)
    }

    companion object
}
