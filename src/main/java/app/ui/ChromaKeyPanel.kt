/*
 * Presents the chroma key panel: it keeps a ChromaKeyState that every change updates by copying
 * through dispatch, and it hands the UI a ChromaKeyCallbacks that routes each user action to a
 * method here. Opening the panel via hide2 cancels any pending operation, shows the panel, and
 * saves the slot's matting when the slot has no chroma key yet. pickColor then writes a chroma
 * pick on an IO coroutine and marks the panel as applying. clearChroma either puts back the saved
 * matting or commits the pick again, and then closes the panel through showLoading. A one-time
 * tutorial dialog opens when the brush fetch status emits.
 */
package app.ui

import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.newstyle.chromakey.tutorial.ChromaKeyTutorialDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chroma key panel presenter.
 *
 * 实现 ChromaKeyPanelView 接口。
 */
class ChromaKeyPanel(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    private val panelType: Int,
) : EditPresenterBase<ChromaKeyPanelView, ChromaKeySceneFragment, ChromaKeyState, ChromaKeyCallbacks>(
    sceneHost, diContainer
),
    ChromaKeyPanelView {

    /**
     * Each dependency is resolved from the container with a null default, so every use below goes
     * through safe calls and does nothing when the dependency is absent.
     */
    val panelContext: CutoutPanelContext? by DiProvider.inject(diContainer, CutoutPanelContext::class.java, null)
    val cutoutPreviewApi: CutoutPreviewApi? by DiProvider.inject(diContainer, CutoutPreviewApi::class.java, null)
    val consoleApi: CutoutPanelConsoleBarApi? by DiProvider.inject(diContainer, CutoutPanelConsoleBarApi::class.java, null)
    private val cutoutToolBarNewApi: CutoutToolBarNewApi? by DiProvider.inject(diContainer, CutoutToolBarNewApi::class.java, null)
    val cutoutBrushApi: CutoutBrushApi? by DiProvider.inject(diContainer, CutoutBrushApi::class.java, null)
    private val cutoutStrokeApi: CutoutStrokeApi? by DiProvider.inject(diContainer, CutoutStrokeApi::class.java, null)

    override val visible: LiveDataSourceAdapter<Boolean> = createVisibleLiveData(ChromaKeyState::panelVisible)

    private fun resetTutorialState() {
        cutoutPreviewApi?.setPreviewEnabled(true)
    }
    private var tutorialFragment: ChromaKeyTutorialDialogFragment? = null
    /**
     * Matting saved by applyMatting when the panel opens on a slot without chroma key; clearChroma
     * restores it when the slot's channel value is 0.
     */
    private var matting: NLEAIMatting? = null
    /**
     * Set by pickColor; clearChroma commits the pick again only while this is true.
     */
    var applying: Boolean = false

    fun enablePreview() {
        resetTutorialState()
    }

    /** 默认状态 */
    override fun createDefaultState(): () -> ChromaKeyState {
        return { ChromaKeyState() }
    }

    /** 注入 callbacks */
    override fun createStateProvider(): () -> ChromaKeyCallbacks {
        return {
            // Reset passes enabled = false with a no-op callback, hide closes the panel through
            // showLoading, slider changes only update state, and effect selection does nothing.
            ChromaKeyCallbacks(
                onReset = { setChromaKeyEnabled(false, CommitMode.COMMIT) {} },
                onApply = { clearChroma() },
                onHide = { showLoading() },
                onIntensityChanged = { value -> dispatch { it.copy(intensity = value) } },
                onShadowChanged = { value -> dispatch { it.copy(shadow = value) } },
                onEffectSelected = { },
            )
        }
    }

    override fun hide2() {
        val context = panelContext
        context?.cancelPendingOperation()
        dispatch { it.copy(panelVisible = true) }
        val selectedSlot = context?.selectedSlot
        val chromaEnabled: Boolean
        // Chroma counts as enabled only when a slot is selected and reports it; this alone decides
        // whether reset is enabled.
        if (selectedSlot != null && selectedSlot.isChromaEnabled()) {
            chromaEnabled = true
        } else {
            chromaEnabled = false
            // Keep the slot's matting so that it can be restored on apply
            applyMatting { matting = it }
        }
        // For example, a selected slot without chroma gives seekers on and reset off, and no
        // selected slot gives both off.
        dispatch { it.copy(seekersEnabled = selectedSlot != null, resetEnabled = chromaEnabled) }
        show()

        consoleApi?.setLoading(false)

        // Called on every open; observeResourceState removes earlier observers first, so repeated
        // opens do not stack tutorial triggers.
        observeResourceState()
    }

    override fun showLoading() {
        val context = panelContext
        context?.cancelPendingOperation()
        dispatch { it.copy(panelVisible = false) }
        consoleApi?.setLoading(true)
        cutoutPreviewApi?.setPreviewEnabled(false)
    }

    override fun clearChroma() {
        record("apply_chroma_key_cutout", publishModel = panelContext?.publishModel)
        val slot = panelContext?.selectedSlot
        // A missing slot is treated the same as a channel value of 0.
        val keyValue = slot?.getChromaChannelValue() ?: 0L

        if (keyValue == 0L) {
            val localRef = matting
            if (localRef != null) {
                panelContext?.selectedSlot?.LJJIJLIJ(localRef)
                cutoutPreviewApi?.restore()
                val editorContext = playerComponent
                NleEditorFixer.fixEditor(editorContext?.editorController()?.nleEditor(), true, false)
            }
        } else if (applying) {
            // Commits the stored channel value again in DONE mode with no point, then turns auto
            // cutout on.
            pickColor(keyValue, null, CommitMode.DONE)
            cutoutStrokeApi?.setAutoCutout(true)
        }

        // Runs on every branch, so applying always closes the panel and switches the console to
        // loading.
        showLoading()
        cutoutToolBarNewApi?.onChromaKeyApplied()
    }

    private fun applyMatting(callback: (NLEAIMatting) -> Unit) {
        val editorContext = playerComponent
        if (editorContext != null) {
            val player = editorContext.player
            if (player != null) {
                if (player.isPlaying) {
                    val controller = playerComponent
                    if (controller != null) {
                        val activePlayer = controller.player
                        if (activePlayer != null) {
                            activePlayer.pause(false)
                        }
                    }
                }
            }
        }
        // Without a slot or editor controller this returns after the pause, the callback never
        // runs, and the saved matting keeps its old value.
        val slot = panelContext?.selectedSlot ?: return
        val slotOps = playerComponent?.editorController() ?: return
        // The slot label receives two effect flags combined with a bitwise OR.
        var channelBits = EffectTypeFlag.TYPE_INTERACTIVE.swigValue()
        channelBits = channelBits or EffectTypeFlag.TYPE_CUSTOM.swigValue()
        slotOps.setSlotLabel(slot, channelBits, "")
        // All three edits commit immediately: the label first, then the matting update (whose
        // callback delivers the matting to save), then the effect is cleared.
        slotOps.updateMatting(slot, CommitMode.COMMIT, callback)
        slotOps.clearSlotEffect(slot, CommitMode.COMMIT)
    }

    fun showTutorialIfNeeded() {
        // A stored flag makes the tutorial show at most once; after that, this only turns the
        // preview back on.
        if (ChromaKeyTutorialStore.store.getBoolean("chroma_key_tutorial_shown", false)) {
            resetTutorialState()
            return
        }
        val context = panelContext
        var existingFragment = tutorialFragment
        // The dialog is built once and reused; its canvas size comes from the current preview
        // resource size and can be null.
        if (existingFragment == null) {
            val slotType = panelType
            val previewSize = cutoutPreviewApi?.resourceSize?.value
            val newFragment = ChromaKeyTutorialDialogFragment()
            newFragment.panelContext = context
            newFragment.panelType = slotType
            newFragment.canvasSize = previewSize
            existingFragment = newFragment
            tutorialFragment = existingFragment
        }
        existingFragment!!.tutorialListener = StrokeStateHolder(this)
        val fragmentManager = FragmentManagerProvider.getFragmentManager(sceneHost)
        if (fragmentManager != null) {
            val frag = tutorialFragment
            // Shows the dialog only when it is not already added and fragmentManager.LJL() returns
            // false.
            if (frag != null && !frag.isAdded && !fragmentManager.LJL()) {
                frag.show(fragmentManager, "ChromaKeyTutorialDialog")
            }
        }
        // The flag is stored even when no fragment manager was found, so a failed show is not
        // tried again.
        ChromaKeyTutorialStore.store.storeBoolean("chroma_key_tutorial_shown", true)
    }

    fun observeResourceState() {
        cutoutBrushApi?.fetchStatus?.removeObservers(this)
        cutoutBrushApi?.fetchStatus?.observe(this) { showTutorialIfNeeded() }
    }

    /**
     * Writes the chroma channel of the selected slot.
     */
    private fun commitSegment(commitMode: CommitMode, callback: (NLESegmentChromaChannel) -> Unit) {
        val context = panelContext
        context?.cancelPendingOperation()
        val selectedSlot = context?.selectedSlot
        playerComponent?.editorController()?.updateChromaChannel(selectedSlot, commitMode, callback)
        // 0.2 and 0.0 are the same defaults as in ChromaKeyState, so the sliders return to their
        // initial values.
        dispatch { it.copy(intensity = 0.2f, shadow = 0.0f) }
    }

    /**
     * Resets the chroma key cutout of the selected slot.
     */
    override fun setChromaKeyEnabled(
        enabled: Boolean,
        commitMode: CommitMode,
        callback: (NLESegmentChromaChannel) -> Unit
    ) {
        record("reset_chroma_key_cutout", publishModel = panelContext?.publishModel)
        if (panelContext != null) {
            // A zero-delay post runs the editor fix after the current main-thread work, that is,
            // after commitSegment and clearPreview below.
            MainThreadScheduler.postDelayed(0L) {
                NleEditorFixer.fixEditor(playerComponent?.editorController()?.nleEditor(), true, false)
            }
        }
        commitSegment(commitMode, callback)
        cutoutPreviewApi?.clearPreview()
        dispatch { it.copy(seekersEnabled = false, resetEnabled = false) }
    }

    /**
     * pickColor — 用户选定吸色坐标后调用。
     */
    override fun pickColor(channelValue: Long, point: PointF?, commitMode: CommitMode) {
        val controller = playerComponent ?: return
        // A channel value of 0 means nothing was picked, so the method returns before the loading
        // state is set.
        if (channelValue == 0L) return

        dispatch { it.copy(isLoading = true) }
        val activePlayer = controller.player
        if (activePlayer != null && activePlayer.isPlaying) {
            val p = controller.player
            if (p != null)
                p.pause(false)
        }
        // ChromaKeyAddCoroutine does the write on the IO dispatcher; the two lines after this run
        // right after the launch, not when the write finishes.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ChromaKeyAddCoroutine(this, controller, point, commitMode, channelValue)
        )

        dispatch { it.copy(resetEnabled = true) }
        applying = true
    }
}
