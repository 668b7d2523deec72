/*
 * Runs the mask-adjust panel, keeping a preview state in step with the selected slot and writing
 * edits back through the mask editor. onCreate registers observers on canvas sizes, text input
 * visibility, duration, the selected-slot data store and dialog events. Each observer leads to
 * updateSlotPreview or refreshMask, which read a slot and post copies of the state. commitMask and
 * updateTextContent apply masks, while addDefaultMask and addMaskToSlot rebind an existing mask
 * and send an ADD_MASK operation. onDestroy unregisters the listeners and shows the video player
 * again.
 */
package app.ui

import android.app.Activity
import android.util.Size
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.api.params.MaskParam
import kotlin.text.a0

class OpacityPanelScene(
    sceneHost: SceneHost6,
    val activity: Activity,
    val diContainer4: DiContainer,
    val panelParams: MaskPanel
) : EditPresenter<OpacityPanelView, TextEditPanelScene2, MaskAdjustPreviewState, TextEditPanelCallbacks>(
    sceneHost,
    diContainer4,
    false
), OpacityPanelView {

    override var currentText: String? = null
    val previewApi: PreviewPanelApi by DiInjector.inject(getDiContainer(), PreviewPanelApi::class.java, null)
    val consoleApi: LiveStateAdapter by DiInjector.inject(getDiContainer(), LiveStateAdapter::class.java, null)
    val keyFrameApi: KeyFrameApi by DiInjector.inject(getDiContainer(), KeyFrameApi::class.java, null)
    private val maskResourceListApi: MaskPanelView by DiInjector.inject(getDiContainer(), MaskPanelView::class.java, null)
    private val topBarApi: EditorControl by DiInjector.inject(getDiContainer(), EditorControl::class.java, null)
    val trackPanelApi: TimelineEditor2 by DiInjector.inject(getDiContainer(), TimelineEditor2::class.java, null)
    /**
     * Starts true, so the first commitMask pauses the player and clears key frames. commitMask
     * then sets it false, and addDefaultMask sets it back to true so the next commit does this
     * again.
     */
    private var shouldPausePlayer = true
    /**
     * registerObservers adds this instance and unregisterObservers removes it, so it must stay the
     * same object for the whole lifetime.
     */
    val panelListener: SessionListener = SessionListener(this)
    val eventListener = OpacityPanelEventListener(this)

    /**
     * Recomputes the mask rect from the slot against the current and original canvas sizes, both
     * read from LiveData at call time, and then reapplies the enabled state. A null slot leaves
     * the state unchanged.
     */
    fun updateSlotPreview(slot: NLETrackSlot?) {
        slot ?: return
        val rectInfo = computeRectInfo(
            slot,
            previewApi.getCanvasSize().value as Size,
            previewApi.getOriginCanvasSize().value as Size
        )
        postUiAction { copy(maskRect = rectInfo) }
        updateControlsForSlot(slot)
    }

    fun updateControlsForSlot(slot: NLETrackSlot?) {
        slot ?: return
        // Editing is allowed only when neither isAiLocked nor isMagicLocked holds for the slot,
        // and the result drives the panel, the resource list and the top bar.
        val enabled: Boolean = !AigcSlotFlags.isAiLocked(slot) && !AigcSlotFlags.isMagicLocked(slot)
        setPanelEnabled(enabled)
        maskResourceListApi.setPanelEnabled(enabled)
        // The top bar gets 1.0 when enabled and 0.4 otherwise, and auto play follows the same
        // flag.
        topBarApi.setVolume(if (enabled) 1.0f else 0.4f)
        topBarApi.setAutoPlay(enabled)
    }

    override fun setPanelEnabled(enabled: Boolean) = postUiAction { copy(panelEnabled = enabled) }

    fun refreshMask(slot: NLETrackSlot?) {
        slot ?: return
        // Captured before the new content is posted, so a switch into a TextMask can be detected
        // below.
        val previousContent = getPreviewState().contentState
        val maskEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
        val newContent =
            MaskConverter.fromMaskParam(if (maskEditor != null) maskEditor.getMask(slot = slot) else null)

        postUiAction { copy(contentState = newContent) }
        previewApi.refreshPreview()

        // Tips show only on a switch from non-text content to a TextMask, not on every refresh of
        // a text mask that already exists.
        if (previousContent !is TextMask && newContent is TextMask) {
            showTextMaskTips()
        }
    }

    private fun showTextMaskTips() {
        val prefs = EditorProPrefs.prefs
        // The pref is written right after the tip is posted, so the tip shows at most once for as
        // long as the pref is stored.
        if (prefs.getBoolean("has_show_text_mask_tips", false)) {
            return
        }
        postUiAction { copy(showTextMaskTips = true) }
        prefs.putBoolean("has_show_text_mask_tips", true)
    }

    override fun createPanelParams(): Function0<MaskAdjustPreviewState> =
        { MaskAdjustPreviewState() }

    override fun createUiState(): Function0<TextEditPanelCallbacks> =
        { TextEditPanelCallbacks() }

    override fun getDiContainer(): DiContainer = this.diContainer4

    override fun getSceneFactory(): Function0<TextEditPanelScene2> =
        { TextEditPanelScene2() }

    /**
     * Observers are registered before the video player is hidden and track selection is turned
     * off.
     */
    override fun onCreate() {
        super.onCreate()
        registerObservers()

        // Hides the video player while the panel is open, and onDestroy shows it again.
        previewApi.setPlayersVisible(arrayOf(PlayerType2.VIDEO), false)
        previewApi.configurePlayers(
            hideAllPlayer = false,
            playerType = null,
            retainContentScene = null,
            noExitContentScene = null
        )
        trackPanelApi.updateState { copy(selectable = false) }

        val dialog = getDialog()
        if (dialog != null) {
            // Each playback event re-reads the selected slot and refreshes both the rect and the
            // controls.
            dialog.getPlaybackEvent()?.observe(this) {
                updateSlotPreview(getPlayerComponent()?.getSelectedSlot())
            }
        }
    }

    /**
     * Returns false only when a slot is selected and its track is locked. A missing context, slot
     * or track all count as editable.
     */
    fun canEditTrack(): Boolean {
        val editorContext: EditorContext2? = getPlayerComponent()
        if (editorContext != null) {
            val slot: NLETrackSlot? = editorContext.getSelectedSlot()
            if (slot != null) {
                val editorContext2: EditorContext2? = getPlayerComponent()
                var locked = false
                if (editorContext2 != null) {
                    val track: NLETrack? = EditorUtils.getTrackHelper(editorContext2).getTrackBySlot(slot)
                    if (track != null && track.isLocked()) {
                        locked = true
                    }
                }
                return !locked
            }
        }
        return true
    }

    fun commitMask(maskContent: ContentState) {
        // The first commit since creation or since addDefaultMask pauses playback and clears all
        // key frames, and later commits skip this step.
        if (this.shouldPausePlayer) {
            getPlayerComponent()?.getPlayer()?.pause(false)
            clearKeyFrames()
            this.shouldPausePlayer = false
        }
        // If the content cannot become a MaskParam, the commit ends here, even though the pause
        // and key-frame clearing above have already run.
        val param: MaskParam = MaskConverter.toMaskParam(maskContent) ?: run {
            return
        }
        val slot =
            getPlayerComponent()?.getSelectedSlot()
        getPlayerComponent()?.getMaskEditor()?.applyMask(
            param = param,
            slot = slot,
            commitMode = CommitMode.COMMIT
        )

        val keyFrames = keyFrameApi
        val maskType = EffectType7.Mask
        // Mask key frames are disabled when any exist for Mask or when a key frame is selected.
        if (keyFrames.hasKeyFrames(maskType) || keyFrameApi.isKeyFrameSelected()) {
            keyFrameApi.setKeyFrameEnabled(maskType, false)
        }
        getPlayerComponent()?.let { EditorUtils.updateTrackState(it, false) }
        // Reloads the mask of the selected slot, so the preview state matches what the editor now
        // holds.
        refreshMask(getPlayerComponent()?.getSelectedSlot())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed first, then video player visibility is restored.
        unregisterObservers()
        previewApi.setPlayersVisible(arrayOf(PlayerType2.VIDEO), true)
        previewApi.configurePlayers(hideAllPlayer = true, playerType = null, retainContentScene = null, noExitContentScene = null)
    }

    /**
     * Driven by text input visibility. Showing pauses playback and enters edit mode with only undo
     * and redo actions, while hiding exits edit mode. Both paths copy the flag into
     * textInputComponentVisible and refresh the preview.
     */
    fun toggleUndoRedo(active: Boolean) {
        if (active) {
            getPlayerComponent()?.getPlayer()?.pause(false)
            consoleApi.enterEditMode()
            consoleApi.applyToolbarActions(
                actions = arrayOf(ToolbarAction4.UNDO, ToolbarAction4.REDO),
                scrollY = false
            )
        } else {
            consoleApi.exitEditMode()
        }
        postUiAction { copy(textInputComponentVisible = active) }
        previewApi.refreshPreview()
    }

    /**
     * Rebinds the selected slot's existing mask and sends ADD_MASK. If the slot has no mask,
     * nothing is bound or sent. Setting shouldPausePlayer back to true makes the next commitMask
     * pause and clear key frames again.
     */
    fun addDefaultMask() {
        this.shouldPausePlayer = true
        val keyFrames = keyFrameApi
        val maskType = EffectType7.Mask
        if (keyFrames.hasKeyFrames(maskType) || keyFrameApi.isKeyFrameSelected()) {
            keyFrameApi.setKeyFrameEnabled(maskType, false)
        }
        val slot =
            getPlayerComponent()?.getSelectedSlot()

        val maskEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
        val param = if (maskEditor != null) maskEditor.getMask(slot = slot) else null

        if (param != null) {
            val bindingEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
            bindingEditor?.bindMask(slot = slot, maskParam = param)

            getPlayerComponent()?.let {
                it.sendEvent(EditOperation(OperationType2.ADD_MASK.getNameId()))
            }
        }
    }

    /**
     * Acts only when the current content is a TextMask, and otherwise ignores the text. The text
     * is stored in the rich text data, re-rendered as a label and serialized to JSON before
     * conversion.
     */
    fun updateTextContent(text: String, commit: Boolean) {
        if (commit) {
            getPlayerComponent()?.getPlayer()?.pause(false)
        }
        val contentState = getPreviewState().contentState
        if (contentState is TextMask) {
            // The mask text is capped at 500 characters.
            val limitedText = if (text.length > 500) text.substring(0, 500) else text
            val content: NLETextRichContent = contentState.getTextContent()
            content.richTextData.textStr = limitedText
            content.richText = content.richTextData.toLabelStr()
            // A null JSON result or a failed conversion drops the update.
            val json = content.toJsonStr() ?: return
            val param: MaskParam = MaskConverter.toMaskParam(contentState.copyWith(maskMaterialContent = json)) ?: run {
                return
            }
            // Targets the slot recorded as the one being text-edited, not the selected slot, while
            // refreshMask below still reads the selected slot.
            val slot = getPlayerComponent()?.let {
                NleSlotUtils.findSlotByUuid(
                    helper = EditorUtils.getTrackHelper(it),
                    slotUuid = getPreviewState().currentEditingTextMaskSlotUUID
                )
            }
            // With commit false the mask is applied with CommitMode.NONE, and with commit true it
            // uses COMMIT after the pause above.
            val maskEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
            if (maskEditor != null) {
                maskEditor.applyMask(
                    param = param,
                    slot = slot,
                    commitMode = if (commit) CommitMode.COMMIT else CommitMode.NONE
                )
            }
            refreshMask(getPlayerComponent()?.getSelectedSlot())
        }
    }

    /**
     * Observers tied to STARTED run only while this scene is at least started.
     */
    private fun registerObservers() {
        getPlayerComponent()?.getStateHub()?.addObserver(listener = this.panelListener)
        StickerListenerRegistry.register(listener = this.panelListener)
        consoleApi.onSeekComplete(this.eventListener)

        // Each duration change reloads the mask of the selected slot.
        consoleApi.getDurationState().observeWithState(
            owner = this,
            minActiveState = Lifecycle.State.STARTED
        ) {
            refreshMask(getPlayerComponent()?.getSelectedSlot())
        }

        val event: LiveData<*>? =
            getPlayerComponent()?.getDataStore()?.getLiveData("selected_nle_track_slot")
        event?.observe(
            this,
            Observer<Any?> { selected ->
                refreshMask(selected as? NLETrackSlot)
            }
        )

        val dialog = getDialog()
        if (dialog != null) {
            dialog.getSelectionEvent()?.observe(this) { slot ->
                updateSlotPreview(slot)
            }
        }

        previewApi.getCanvasSize().observeWithState(
            owner = this,
            minActiveState = Lifecycle.State.STARTED
        ) {
            updateSlotPreview(getPlayerComponent()?.getSelectedSlot())
        }
        // The visibility flag is passed straight to toggleUndoRedo, which also mirrors it into the
        // preview state.
        previewApi.getTextInputVisibility().observeWithState(
            owner = this,
            minActiveState = Lifecycle.State.STARTED
        ) { visible ->
            toggleUndoRedo(visible)
        }
        previewApi.getOriginCanvasSize().observeWithState(
            owner = this,
            minActiveState = Lifecycle.State.STARTED
        ) {
            updateSlotPreview(getPlayerComponent()?.getSelectedSlot())
        }
    }

    /**
     * Removes panelListener from both the state hub and the sticker registry, the two places where
     * it was added.
     */
    private fun unregisterObservers() {
        getPlayerComponent()?.getStateHub()?.removeObserver(listener = this.panelListener)
        StickerListenerRegistry.unregister(listener = this.panelListener)
        consoleApi.onSeekRequest(this.eventListener)
    }

    /**
     * Leaves non-text content alone. Missing or blank text is replaced by the R.string.in4 string,
     * and otherwise the text passes through a0.LJJZZI. Either way it is written back without a
     * commit.
     */
    private fun fillTextInput() {
        val contentState: ContentState = getPreviewState().contentState
        if (contentState !is TextMask) {
            return
        }
        val richTextData: RichTextData? = contentState.getTextContent().richTextData
        val textStr: String? = richTextData?.textStr
        if (textStr == null || textStr.isBlank()) {
            updateTextContent(activity.getString(R.string.in4), false)
        } else {
            updateTextContent(a0.LJJZZI(textStr).toString(), false)
        }
    }

    private fun clearKeyFrames() {
        keyFrameApi.clearAllKeyFrames()
    }

    /**
     * Fills the text first, then rebinds the mask of the text-edit slot and sends ADD_MASK,
     * pausing first only for user calls. If that slot has no mask, nothing is bound or sent.
     */
    fun addMaskToSlot(fromUser: Boolean) {
        if (fromUser) {
            getPlayerComponent()?.getPlayer()?.pause(false)
        }
        fillTextInput()
        val slot = getPlayerComponent()?.let {
            NleSlotUtils.findSlotByUuid(
                helper = EditorUtils.getTrackHelper(it),
                slotUuid = getPreviewState().currentEditingTextMaskSlotUUID
            )
        }
        val maskEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
        val param = if (maskEditor != null) maskEditor.getMask(slot = slot) else null

        if (param != null) {
            val bindingEditor: MaskEditor? = getPlayerComponent()?.getMaskEditor()
            bindingEditor?.bindMask(slot = slot, maskParam = param)

            // For calls not from the user, the player is seekable only while the ADD_MASK event is
            // sent, and seeking is turned off again right after.
            if (!fromUser) {
                getPlayerComponent()?.getPlayer()?.setSeekable(true)
            }
            getPlayerComponent()?.let {
                it.sendEvent(EditOperation(OperationType2.ADD_MASK.getNameId()))
            }

            if (!fromUser) {
                getPlayerComponent()?.getPlayer()?.setSeekable(false)
            }
        }
    }
}
