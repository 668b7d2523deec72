/*
 * Runs an image editing screen where entry clicks for text, crop, brush and the visual poet
 * feature report an event and reconfigure the preview, and the bottom bar's actions route to
 * finishing, saving or tracking. Saving goes from save to finishWithResult, which either returns
 * an AI-created image to the activity at once or launches exportImage on the lifecycle scope.
 * exportImage checks storage permission and builds an EditResult on the IO dispatcher, hopping to
 * the main thread for sticker and preview access. It then either sets the exported image as the
 * activity result or, when not saving, puts it into the editor and reopens cropping. The model's
 * editList and sessionEditList are shared state that decide whether anything counts as edited, and
 * a loading dialog tied to closeTracker spans each export.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentBrushSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

/**
 * One object serves as the slot component, the text edit panel and the key-down listener, so
 * editor callbacks, bottom bar actions and back presses all land on the same state.
 */
class ImageEditDialog(
    scene: SceneState,
    private val diContainer: DiContainer
) : UISlotComponent<TextEditPanel, BrushPanelHost, CropParams, CommentImageEditBottomBarActions>(scene), TextEditPanel, DiContainerProvider, ActivityKeyDownListener {
    override fun getDiContainer() = diContainer

    /**
     * Collaborators come from the injected container; the provider-backed ones are used below
     * without null checks, while each lazyProvider one is reached through a safe call or an
     * explicit null check.
     */
    private val cropApi by provider(getDiContainer(), CropApi::class.java, null)
    val textStickerApi by lazyProvider(getDiContainer(), CommentImageEditStickerTextApi::class.java, null)
    private val editPreviewLogicAPi by provider(getDiContainer(), CommentImageEditPreviewApi::class.java, null)
    private val brushApi by lazyProvider(getDiContainer(), CommentImageBrushApi::class.java, null)
    private val aiImageEditComponent by lazyProvider(getDiContainer(), CommentImageEditAiComponent::class.java, null)
    private val coroutineJob = CoroutineScopeFactory.create()
    val model by provider(getDiContainer(), ImageEditModel::class.java, null)
    val activity by provider(getDiContainer(), Activity::class.java, null)
    override val stateFactory: () -> CropParams = {
        CropParams()
    }
    private var pendingRunnable: Runnable? = null
 
    /**
     * The pending runnable, when set, is posted to the main handler when editing starts and
     * removed when it ends; onDestroy calls onEditEnd so a posted runnable is dropped with the
     * component.
     */
    override fun onEditStart() {
        pendingRunnable?.let { mainHandler.post(it) }
    }

    override fun onEditEnd() {
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * Forwards to the editor through getEditor; onCreate drives this from the brush panel's
     * visibility, and onCropClick sets it to true.
     */
    override fun setTextLimitReached(boolean: Boolean) {
        getEditor {
            setLimitReached(boolean)
        }
    }

    override fun getVisibilityState(): MutableEvent<Boolean> {
        return resultLiveData
    }

    private val editProFileConfigManger by provider(getDiContainer(), EditProFileConfigManger::class.java, null)
    val closeTracker by lazy { DialogUtils.create(activity) }
    private val mainHandler = SafeHandler(this)
    private val avListenableActivityRegistry by provider(getDiContainer(), AVListenableActivityRegistry::class.java, null)
    /**
     * Cancel finishes the activity with no exit report and no result, while next goes through save
     * and its edit check.
     */
    override val resultFactory: () -> CommentImageEditBottomBarActions = {
        object : CommentImageEditBottomBarActions {
            override fun cancel() {
                activity.finish()
            }

            override fun next() {
                save()
            }

            override fun visualPoet() {
                trackVisualPoetEntry()
            }
        }
    }

    /**
     * Sets the range to the whole clip, from 0 to the editor state's duration; onCreate calls this
     * for every non-null scene emission.
     */
    fun resetTimeline(editorState: EditorState) {
        editorState.setRange(0, editorState.duration)
    }

    private val resultLiveData = MutableEvent<Boolean>()

    companion object

    fun trackVisualPoetEntry() {
        // A null aweme makes the comparison null == true, which is false, so the event is reported
        // and the AI component refreshed; only an aweme with AI comments enabled returns early.
        if (model.aweme?.let { AiPhotoCommentHelper.isAiCommentEnabled(it) } == true) {
            return
        }
        EditEventReporter.reportEditFunctionClick(
            editFunctionName = "visual_poet",
            clickType = "entry",
            shootWay = model.aweme?.aid ?: "",
            isPrivateAlbumPage = true
        )
        aiImageEditComponent?.refresh()
    }

    fun onTextClick() {
        // Returns unless the sticker API exists and reports stickers, so with no text stickers
        // nothing is reported and the preview options stay as they are.
        textStickerApi?.takeIf { it.hasStickers() } ?: return
 
        EditEventReporter.reportEditFunctionClick(
            editFunctionName = "text",
            clickType = "entry",
            shootWay = model.aweme?.aid ?: ""
        )
 
        editPreviewLogicAPi.setCropOptions(false, false, false, false)
    }

    fun onCropClick() {
        EditEventReporter.reportEditFunctionClick(
            editFunctionName = "crop",
            clickType = "entry",
            shootWay = model.aweme?.aid ?: ""
        )
 
        editPreviewLogicAPi.setCropOptions(false, false, false, false)
 
        // With the flag on, the loading dialog is shown first. If any session edit exists, the
        // image is exported without saving and exportImage later reopens cropping on the result.
        // Otherwise the dialog is hidden and cropping opens directly. Both paths then enable the
        // brush and set the text limit.
        if (ImageEditFlags.isEnabled()) {
            DialogUtils.showLoading(closeTracker)
            if (hasTextStickers()) {
                finishWithResult(false)
            } else {
                DialogUtils.hideLoading(closeTracker)
 
                cropApi.show()
            }
            brushApi?.setEnabled(true)
            setTextLimitReached(true)
        } else cropApi.show()
    }

    fun onBrushClick() {
        EditEventReporter.reportEditFunctionClick(
            editFunctionName = "brush",
            clickType = "entry",
            shootWay = model.aweme?.aid ?: ""
        )
 
        brushApi?.show()
 
        editPreviewLogicAPi.setCropOptions(false, false, false, false)
    }

    /**
     * Keeps the "text" record in step with the current stickers, then returns whether any session
     * edit remains, not just text. Example: sessionEditList ["brush"] with no stickers loses
     * "text" and still returns true.
     */
    private fun hasTextStickers(): Boolean {
        val hasTextNormal = textStickerApi?.getStickerModels()?.isNotEmpty() == true
        val textList = "text"
        if (hasTextNormal) {
            EditRecordUtils.addEditRecord(model, textList)
        } else {
            model.editList.remove(textList)
            model.sessionEditList.remove(textList)
        }
        return model.sessionEditList.isNotEmpty()
    }

    /**
     * Each lookup returns silently on a null, and an empty or null path does nothing. The segment
     * taken from the main track with argument 0 receives a new NLESegmentVideo whose NLEResourceAV
     * is built from the path, and then the current scene is notified.
     */
    private fun applyImagePath(path: String?) {
        if (path.isNullOrEmpty()) return
        val sceneState = editPreviewLogicAPi.getSceneLiveData().value ?: return
        val editor = sceneState.getEditorSession()?.editor ?: return
        val model = editor.LJIIIIZZ() ?: return
        val segment = model.mainTrack?.LJIILJJIL(0) ?: return
        val video = NLESegmentVideo().apply {
            val resource = NLEResourceAV()
            resource.LJIIIIZZ(path)
            LJIJJ(resource)
        }
        segment.LJJIZ(video)
        editor.LIZJ()
        val scene = editPreviewLogicAPi.getSceneLiveData().value
        scene?.notifyChanged()
    }

    private fun removeBrushTracks() {
        val sceneState = editPreviewLogicAPi.getSceneLiveData().value ?: return
        val editor = sceneState.getEditorSession()?.editor ?: return
        val model = editor.LJIIIIZZ()
        val tracks = model.tracks
        // Tracks are collected first and removed afterwards, so the track list is not changed
        // while it is being filtered; a track qualifies when any of its slots yields a non-null
        // NLESegmentBrushSticker.
        val toRemove = tracks.filter { track ->
            val slots = track.LJIILLIIL()
            if (slots.isEmpty()) return@filter false
            slots.any { slot ->
                NLESegmentBrushSticker.LJIIIIZZ(slot.LJIJJLI()) != null
            }
        }
        toRemove.forEach { track ->
            model.removeTrack(track)
        }
        editor.LIZJ()
        val scene = editPreviewLogicAPi.getSceneLiveData().value
        scene?.notifyChanged()
    }

    private fun hideProgress() {
        DialogUtils.hideLoading(closeTracker)
    }

    /**
     * An empty editList without the isOnlyCrop flag gives false. Examples: ["crop", "crop"] gives
     * true, and ["crop", "text"] gives false.
     */
    private fun isOnlyCropOrEmpty(): Boolean {
        return model.isOnlyCrop || (model.editList.isNotEmpty() && model.editList.all {
            TextUtils.equals(
                it,
                "crop"
            )
        })
    }

    override fun hasEdits(): Boolean {
        // Adds a "text" record when stickers exist but never removes one, so the check can also
        // change editList.
        val isExportByNormal = textStickerApi?.getStickerModels()?.isNotEmpty() == true

        val textList = "text"
        if (isExportByNormal) {
            EditRecordUtils.addEditRecord(model, textList)
        }
        // An AI-created image counts as edited even when editList is empty.
        return model.editList.isNotEmpty() || model.createByAi
    }

    fun save() {
        editPreviewLogicAPi.getSceneLiveData()?.value?.getEditorSession()?.editor?.LIZJ()
        editPreviewLogicAPi.getSceneLiveData()?.value?.getEditorSession()?.editor?.LJ()
        DialogUtils.showLoading(closeTracker)
        EditEventReporter.reportExit("done_button", "exit_saved", hasEdits())
        // With no edits, the activity finishes with no result set, after the loading dialog is
        // hidden.
        if (!hasEdits()) {
            hideProgress()
            activity.finish()
        } else {
            finishWithResult(true)
        }
    }

    private fun finishWithResult(isSaving: Boolean) {
        // An image created only by AI is returned as it stands, with no export, and only when
        // saving.
        if (model.editList.isEmpty() && model.createByAi && isSaving) {
            val intent = Intent().apply {
                putExtra("key_ai_chat_callback_data", model.imageAIChatGenNode as? Parcelable)
                putExtra("edited_image_width", model.imageAiWidth)
                putExtra("edited_image_height", model.imageAiHeight)
                putExtra("image_path", model.imageAiPath)
                putExtra("edited_image_create_by_ai", true)
            }
            setActivityResult(
                102, activity, intent,
                SafeStrInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRy1eSuimOIk1XJLsyEYLiN7Ri/NKtwvLkoqPaer8ZUY6tw4LFjquq6x9XC+Q8=", null)
            )
            hideProgress()
            activity.finish()
            return
        }

        // The handler catches every exception from exportImage, including permission and export
        // failures, and hides the loading dialog so the user can continue editing.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> hideProgress() }) {
            exportImage(isSaving)
        }
    }

    suspend fun exportImage(isSaving: Boolean) {
        // A missing storage permission ends the export quietly, since checkCanExport has already
        // hidden the loading dialog.
        if (!checkCanExport()) return

        var editResult: EditResult? = null
        // The result is assigned inside the IO block and read after it, which is why it is a
        // nullable var declared outside.
        withContext(Dispatchers.IO) {
            editResult = buildEditResult(activity, model, isSaving)
        }
        // A null or non-success result throws here; the handler in finishWithResult hides the
        // loading dialog, and the activity gets no result from this export.
        val result = editResult as? EditSuccessResult ?: throw NoWhenBranchMatchedException()
        hideProgress()
        val output = result.result
        // Saving returns the exported path and size and, for AI-created images, also the AI data.
        // Not saving keeps the user in the editor: the exported image replaces the main track,
        // stickers are added again by id, brush tracks are removed and cropping opens.
        if (isSaving) {
            val intent =
                Intent().apply {
                    putExtra("image_path", output.imagePath)
                    putExtra("edited_image_width", output.imageWidth)
                    putExtra("edited_image_height", output.imageHeight)
                    if (model.createByAi) {
                        putExtra("key_ai_chat_callback_data", model.imageAIChatGenNode as? Parcelable)
                        putExtra("edited_image_create_by_ai", true)
                    }
                }
            setActivityResult(
                102, activity, intent,
                SafeStrInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaK77FbTRy1eSuimOIk1XJLsyEYLiN7Ri/NKtwvLkoqPaer8ZUY6tw4LFjquq6x9XC+Q8=", null)
            )
            activity.finish()
        } else {
            model.currentPath = output.imagePath
            textStickerApi?.getStickerModels()?.forEach { textStickerApi?.addSticker(it.getStickerId()) }
            applyImagePath(model.currentPath)
            removeBrushTracks()
            cropApi.show()
            // Clearing the session list makes the next hasTextStickers call return false until a
            // new edit is recorded.
            model.sessionEditList.clear()
        }
    }

    fun hasStoragePermission(context: Context): Boolean {
        val hasStorage = NetworkUtils.checkStoragePermission(context)

        return hasStorage
    }

    suspend fun checkCanExport(): Boolean {
        // The loading dialog is hidden on the main thread whatever dispatcher the caller is on.
        if (!hasStoragePermission(activity)) {
            withContext(Dispatchers.Main) {
                DialogUtils.hideLoading(closeTracker)
            }
            return false
        }
        return true
    }

    suspend fun buildEditResult(
        activity: Activity,
        publishModel: VideoPublishEditModel,
        isSaving: Boolean
    ): EditResult {
        // The text sticker directory is resolved and saved before any sticker state is read.
        val textStickerSaveDir = ServiceLocator.getLocator().getServices().pathService.getPath(publishModel.creativeInfo, PathScene.TEXT_STICKER, "", true)
        FileUtils.saveFile(TextStickerDir(textStickerSaveDir))

        // Sticker models are read on the main thread because this method runs on the IO
        // dispatcher.
        val existingTextStickers = withContext(Dispatchers.Main) {
            textStickerApi?.getStickerModels() ?: emptyList<TextStickerModel>()
        }
        val stickerApi = textStickerApi
        val extraHashtagMap = if (stickerApi == null) {
            emptyMap()
        } else if (existingTextStickers.isEmpty()) {
            emptyMap()
        } else {
            // Suspends until the sticker API's callback delivers the hashtag map; a null map
            // becomes empty, and the wait is skipped when there is no API or no sticker.
            suspendCancellableCoroutine<Map<String, String>?> { cont ->
                stickerApi.addCallback {
                    cont.resume(it)
                }
            }.orEmpty()
        }
        withContext(Dispatchers.Main) {
            editPreviewLogicAPi.setCropOptions(false, false, false, false)
        }

        val stickers = textStickerApi?.getStickerModels()
        val previewEditor = editPreviewLogicAPi.getSceneLiveData().value as? NleVideoEditor
        val configFilePath = editProFileConfigManger.configFile.value?.absolutePath
        // Only a pure crop can take the cropped bitmap directly
        val croppedBitmap = if (isOnlyCropOrEmpty()) cropApi.getResultBitmap() else null
        val scope = lifecycleScope
        val cropRect = editPreviewLogicAPi.getCropRect()
        val previewView = if (ImageEditFlags.isEnabled()) editPreviewLogicAPi.getPreviewView() else null
        val editorContext = EditorContext(
            extraHashtagMap,
            stickers,
            previewEditor,
            configFilePath,
            croppedBitmap,
            scope,
            cropRect,
            previewView,
            isSaving,
            activity,
            textStickerApi
        )

        // The export runs on the main thread in the lifecycle scope, and this IO coroutine waits
        // for its result.
        val output = suspendCancellableCoroutine<ExportedImage> { cont ->
            scope.launch(Dispatchers.Main) {
                cont.resume(editorContext.export())
            }
        }
        return EditSuccessResult(output)
    }

    /**
     * Showing or hiding the slot also shows or hides the editor.
     */
    override fun show() {
        super.show()
        getEditor {
            show()
        }
    }

    override fun hide() {
        super.hide()
        getEditor {
            hide()
        }
    }

    /**
     * Registers with the activity registry, resets the timeline on each scene, clears the text
     * limit, and then ties the limit to brush visibility. onDestroy undoes the registration and
     * cancels the coroutine job.
     */
    override fun onCreate() {
        super.onCreate()
        avListenableActivityRegistry.onPreviewOpened(this)
        editPreviewLogicAPi.getSceneLiveData().observe(this) { editorState ->
            editorState?.let { resetTimeline(it) }
        }

        getEditor {
            setLimitReached(false)
        }

        brushApi?.getVisibilityState()?.observe(this) { visible ->
            setTextLimitReached(visible == true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScopeFactory.cancel(coroutineJob)
        avListenableActivityRegistry.onPreviewDetached(this)
        onEditEnd()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While cropping is shown the key is not consumed. A back press with edits is consumed and
        // finishes through ActivityGuard. In any other case a discarded exit is reported and the
        // key is passed on.
        if (cropApi.isShowing()) {
            return false
        } else if (keyCode == KeyEvent.KEYCODE_BACK && hasEdits()) {
            ActivityGuard.guardAction(activity, { activity.finish() }, { })
            return true
        } else {
            EditEventReporter.reportExit("back_button", "exit_discarded", false)
            return false
        }
    }
}
