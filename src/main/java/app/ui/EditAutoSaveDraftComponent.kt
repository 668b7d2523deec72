/*
 * Watches editor changes and saves the current edit as a draft, either as a background draft save
 * or as a checkpoint, and can restore a recoverable draft. Observers on sticker, subtitle, filter,
 * live-photo, lyric and editor-pro events all call requestSave, which pushes a force flag into
 * saveTrigger. The debounced subscription built at the end of onCreate turns the last flag of each
 * quiet window into one saveDraftInternal call on the main scheduler. The isSaving flag blocks
 * overlapping saves until the checkpoint callback or onSaveDraftDone clears it. start() disposes
 * that subscription before recovering, and onDestroy disposes it too, so no autosave runs after
 * either.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class EditAutoSaveDraftComponent(override val diContainer: DiContainer) :
    BaseComponent2(), PlaybackController2, DiContainerOwner {

    val publishEditModel by adinject(diContainer, VideoPublishEditModel::class.java, null)
    private val editAdapterApi by adinject(
        diContainer, EditorComponentsHolder::class.java, null
    )
    val editPreviewApi by adinject(
        diContainer, EditPreviewController::class.java, null
    )
    val editStickerApi by adinject(
        diContainer, EditStickerApi::class.java, null
    )
    /**
     * Components resolved with opt are only ever used through safe calls here, so each one may be
     * absent and its observers are then skipped.
     */
    val editorProApi by opt(
        diContainer, EditorPageContract::class.java, null
    )
    val editDraftApi by adinject(
        diContainer, EditorEventsContract::class.java, null
    )
    private val stickerScene by opt(
        diContainer, TextStickerController2::class.java, null
    )
    private val videoSizeProvider by opt(
        diContainer, CanvasSize::class.java, null
    )
    private val editSubtitleApi by opt(
        diContainer, CaptionRecord::class.java, null
    )
    private val aiLivePhotoApi by opt(
        diContainer, AILivePhotoApi::class.java, null
    )
    val epPanelApi by opt(
        diContainer, EpPanelApi::class.java, null
    )
    private val autoCutAIApi by opt(
        diContainer, AutoCutView::class.java, null
    )
    private val lyricBusinessApi by opt(
        diContainer, LyricMusicPanelApi::class.java, null
    )

    /**
     * Pairs each text sticker item with its draft model; saveStickerExtras writes each item's
     * serialized extra into its paired model.
     */
    private val utteranceStickerMap = mutableMapOf<TextStickerItem, StickerItemModel>()
    /**
     * Records exactly the utterance stickers added to infoStickerModel, so removeTrackedStickers
     * can take out those and no others.
     */
    private val utteranceStickers = mutableListOf<StickerItemModel>()

    /**
     * Carries the force flag of each save request; only the value that ends a debounce window
     * reaches saveDraftInternal.
     */
    private val saveTrigger = EventSubject<Boolean>()
    private var saveDisposable: StreamSubscription? = null

    /**
     * True from the start of a save until it finishes or is abandoned; requests that arrive
     * meanwhile are dropped, not queued.
     */
    @Volatile
    private var isSaving = false

    /**
     * Written by the background query in registerEventBusAndLoad and read on the main thread by
     * start() and isActive().
     */
    @Volatile
    private var recoverableDraft: AwemeDraft? = null
    val draftSaver: DraftSaver by lazy { EditorContextFactory2.getEditorContext(this) }
    /**
     * Evaluated once per component, so the checkpoint-versus-draft choice stays fixed for its
     * lifetime, while onCreate and setEnabled re-read the flag on each call.
     */
    private val isFeatureEnabled by lazy { AutoSaveDraftFlag.isFlagEnabled() }
    val subtitleEditor: SubtitleEditor by lazy { EditorUtils.getSubtitleEditor(this) }

    /**
     * In time-portal mode, saving waits for the first shuffle and is held off while text stickers
     * exist; editor-pro caption, image re-edit and an open auto-cut panel also suppress it.
     */
    private fun shouldSkipAutoSave(): Boolean {
        if (publishEditModel.creativeModel.timePortalModel.isTimePortalMode) {
            if (!publishEditModel.creativeModel.timePortalModel.alreadyFirstShuffled) return true
            stickerScene?.let { if (it.hasTextStickers()) return true }
        }

        if (publishEditModel.isEditorProCaption || publishEditModel.isImageToReEdit) return true

        autoCutAIApi?.let { if (it.isPanelShowing()) return true }
        return false
    }

    /**
     * A null subscription still lets the request through, but once reset() has disposed it,
     * requests are no longer emitted.
     */
    private fun requestSave(force: Boolean) {
        if (!isSaving && !shouldSkipAutoSave()) {
            val disposable = saveDisposable
            if (disposable == null || !disposable.isDisposed) {
                saveTrigger.onNext(force)
            }
        }
    }

    /**
     * Runs the save in a fixed order: feed pre-save size calculators, check the lifecycle, take
     * the isSaving guard, sync preview and NLE data into the model, then pick the checkpoint or
     * draft path.
     */
    private fun saveDraftInternal(force: Boolean, syncNleData: Boolean) {
        // Calculators that do not run after the save are fed before it.
        val sizeCalculator = pluggableSpi(IPublishGuideDraftService::class.java)?.getDraftSizeCalculator()
        // Calculators flagged to run after the save are fed in onSaveDraftDone instead;
        // runCatching discards any calculation failure so it cannot stop the save.
        if (sizeCalculator == null || !sizeCalculator.isCalculateAfterSave()) {
            runCatching {
                sizeCalculator?.calculate(publishEditModel)
            }
        }
        // Non-forced saves need the owner to be at least RESUMED; for example a debounced request
        // landing while the page is paused is logged and dropped, whereas setEnabled(true) passes
        // force and still saves.
        if (!force && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            ToolsLog.info(
                EditLogTag.TAG,
                "EditAutoSaveDraftComponent saveDraftInternal " + lifecycle.currentState
            )
            return
        }
        if (isSaving) return
        isSaving = true
        // With syncNleData, the preview state and a serialized NLE model are copied into
        // publishEditModel before saving. Image mode and non-NLE previews skip the serialization,
        // and a null serialization leaves the existing nleData untouched.
        if (syncNleData) {
            val model = publishEditModel
            PreviewStateHelper.syncToModel(editPreviewApi.previewState().value as PreviewState?, model)
            if (!publishEditModel.isImageMode) {
                val previewApi = editPreviewApi
                if (previewApi is NleEditPreviewController) {
                    val nleModel = previewApi.getNleModel()
                    if (nleModel != null) {
                        val nleData = NleModelSerializer.serialize(nleModel)
                        if (nleData != null) {
                            val editModel = publishEditModel
                            editModel.nleData = nleData
                            // When model caching is on, a deep clone is stored so later edits to
                            // the live model do not change the cached copy, and the change flag is
                            // reset to match.
                            if (NleModelCacheFlag.isFlagEnabled()) {
                                editModel.nleModel = NLEModel.dynamicCast(nleModel.deepClone())
                                editModel.nleDataChange = false
                            }
                        }
                    }
                }
            }
        }
        // Checkpoint path: if the checkpoint is not ready the guard is released at once; otherwise
        // the completion callback releases it. This path never reaches onSaveDraftDone, so
        // after-save size calculators are not run for checkpoints.
        if (isFeatureEnabled) {
            val checkpointReady = editDraftApi.isCheckpointReady()
            ToolsLog.info(
                EditLogTag.TAG,
                "EditAutoSaveDraftComponent saveDraftInternal check point $checkpointReady"
            )
            if (!checkpointReady) {
                isSaving = false
                return
            }
            ServiceLocator30.get().draftService().saveCheckpoint(
                publishEditModel,
                publishEditModel.creationId,
                1,
                null
            ) { isSaving = false }
            return
        }
        ToolsLog.info(EditLogTag.TAG, "EditAutoSaveDraftComponent saveDraftInternal save draft")
        // When cloning is on, the background task saves a snapshot and the "silence" scene is set
        // only on that clone, not on publishEditModel.
        val model = if (DraftCloneSetting.enabled.value) {
            publishEditModel.clone()
        } else {
            publishEditModel
        }
        model.creativeModel.draftInfoModel.saveDraftScene = "silence"
        createTaskScope(DraftTaskContext.context).startTask {
            onSaveDraftDone(draftSaver.saveDraft(model))
        }
    }

    /**
     * Only for drafts restored from recovery: if the resolved filter has no id or the id "-1", it
     * waits for the filter list to load and then requests one save.
     */
    private fun ensureFilterInfo() {
        if (!publishEditModel.isFromRestoreRecover) return

        val editSession = if (publishEditModel.isImageToVideoAutoCutTemplate) {
            createEditSession(PrivateEditCheck.getFilterPanelKey())
        } else {
            createEditSession(null)
        }

        val selectedFilter: FilterBean = publishEditModel.resolveFilter(editSession)
        if (selectedFilter.id.isNullOrEmpty() || selectedFilter.id == "-1") {
            val filterList = editSession.filterModule().filterListLiveData()
            filterList.observe(this, Observer<Any?> {
                if (it != null) {
                    // Removing this owner's observers after the first non-null list keeps this to
                    // a single save request.
                    filterList.removeObservers(this)
                    requestSave(false)
                }
            })
        }
    }

    private fun observeAiLivePhoto() {
        aiLivePhotoApi?.livePhotoChangeEvent()?.observe(this) {
            requestSave(false)
        }
    }

    private fun observeLyricData() {
        lyricBusinessApi?.loadingState?.observe(this) {
            requestSave(false)
        }
    }

    /**
     * Text state changes always trigger a save; caption changes come from the event hub in
     * editor-pro mode and from the caption API's live data otherwise.
     */
    private fun observeSubtitleEvents() {
        editAdapterApi.getTextStateLiveData().observe(this) {
            requestSave(false)
        }

        val container = diContainer
        if (isEditorPro(publishEditModel)) {
            container.resolve(ComponentEventHub::class.java, null).subscribe(CaptionRecord::class.java) {
                requestSave(false)
            }
        } else {
            val subtitleApi = container.findApi(null, CaptionRecord::class.java) as CaptionRecord?
            subtitleApi?.subtitleChangedLiveData()?.observe(this) {
                requestSave(false)
            }
        }
    }

    private fun observeAdapterEvents() {
        editAdapterApi.stickerChangeEvent().observe(this) {
            requestSave(false)
        }
    }

    private fun observeDraftEvents() {
        editorProApi?.hideEvent?.observe(this) {
            requestSave(false)
        }
    }

    /**
     * These editor-pro observers are registered only while the editor-pro autosave flag is on at
     * creation.
     */
    private fun observeEditorProEvents() {
        if (!EditorProAutoSaveFlag.isFlagEnabled()) return
        editorProApi?.boolEvent?.observe(this) {
            requestSave(false)
        }
        editorProApi?.showEvent?.observe(this) {
            requestSave(false)
        }
        editorProApi?.currentProgress?.observe(this) {
            requestSave(false)
        }
    }

    fun observeInlineCaptionEvents(controller: InlineCaptionController?) {
        controller?.captionChangeEvent()?.observe(this) {
            requestSave(false)
        }
    }

    /**
     * Only pages that support inline captions get the listener, which receives this component.
     */
    fun registerInlineCaptionListener(controller: InlineCaptionController?) {
        if (!VideoEditPageUtils.supportsInlineCaption(publishEditModel)) return
        controller?.addCaptionListener(InlineCaptionSaveListener(this))
    }

    /**
     * With the sticker event-hub flag on, sticker events always come from the hub; otherwise the
     * choice follows editor-pro mode as for subtitles. Filter changes trigger a save in every
     * case.
     */
    private fun observeEditStickerEvents() {
        if (StickerEventHubFlag.isFlagEnabled()) {
            diContainer.resolve(ComponentEventHub::class.java, null)
                .subscribe(EditStickerApi::class.java) {
                    requestSave(false)
                }
        } else {
            val container = diContainer
            if (isEditorPro(publishEditModel)) {
                container.resolve(ComponentEventHub::class.java, null)
                    .subscribe(EditStickerApi::class.java) {
                        requestSave(false)
                    }
            } else {
                val stickerApi = container.findApi(null, EditStickerApi::class.java) as EditStickerApi?
                stickerApi?.stickerUpdateLiveData()?.observe(this) {
                    requestSave(false)
                }
            }
        }

        editAdapterApi.filterChangeEvent().observe(this) {
            requestSave(false)
        }
    }

    /**
     * The autosave flag decides whether sticker and subtitle or adapter observers exist;
     * eligibility for post-record picks subtitle observers over adapter sticker events.
     */
    override fun onCreate() {
        super.onCreate()
        ToolsLog.info(EditLogTag.TAG, "EditAutoSaveDraftComponent onCreate")
        registerEventBusAndLoad()
        if (AutoSaveDraftFlag.isFlagEnabled()) {
            observeEditStickerEvents()
            if (isPostRecordEligible(publishEditModel)) {
                observeSubtitleEvents()
            } else {
                observeAdapterEvents()
            }
        }
        observeEditorProEvents()
        observeAiLivePhoto()
        observeDraftEvents()
        ensureFilterInfo()
        observeLyricData()
        // The debounce window is the configured setting in milliseconds; each save runs on the
        // main scheduler with NLE syncing on.
        saveDisposable = saveTrigger.debounce(
            ConfigSlotE.setting.value.toLong(),
            TimeUnit.MILLISECONDS
        ).observeOn(MainScheduler.get()
        ).subscribe { force ->
            saveDraftInternal(force, true)
        }
    }

    /**
     * Recovery is set up only when checkpoint autosave is off: it subscribes to DraftEditEvent and
     * looks up a recoverable draft off the main thread.
     */
    private fun registerEventBusAndLoad() {
        if (isFeatureEnabled) return

        if (publishEditModel.isRetakeVideo) {
            EditorProNleSync.enableRecoverSync()
        }
        EventBus.getDefault().register(this)
        TaskRunner.call(Callable {
            recoverableDraft = draftSaver.queryRecoverableDraft()
            null
        }, TaskExecutors.BACKGROUND, null)
    }

    /**
     * Saves directly rather than through the debounce; as a non-forced save it still needs the
     * RESUMED state.
     */
    fun saveStickerExtras() {
        for ((stickerItem, model) in utteranceStickerMap) {
            model.extra = GsonProtectorUtils.toJson(ServiceLocator30.get().gson, stickerItem.toDraftExtra())
        }
        saveDraftInternal(false, true)
    }

    fun resetLoadingState() {
        if (isFeatureEnabled) {
            videoSizeProvider?.setLoading(false, false)
        }
    }

    /**
     * Does nothing without inline caption utterances; creates an info sticker model when none
     * exists so the utterances have a place to go.
     */
    fun addUtterancesToSticker() {
        val utterances = publishEditModel.creativeModel.inlineCaptionModel?.utterances ?: return
        if (!publishEditModel.hasInfoStickers()) {
            publishEditModel.infoStickerModel = InfoStickerModel(
                ServiceLocator30.get().editEnvironment().pathAdapter.getPathFor(publishEditModel)
            )
        }
        for (item in utterances) {
            utteranceStickers.add(item)
            publishEditModel.infoStickerModel?.addSticker(0, item)
        }
    }

    fun removeTrackedStickers() {
        for (sticker in utteranceStickers) {
            publishEditModel.infoStickerModel?.removeSticker(sticker)
        }
        utteranceStickers.clear()
    }

    /**
     * The enable value becomes the force flag, so enabling bypasses the lifecycle check while
     * disabling requests an ordinary save.
     */
    override fun setEnabled(enable: Boolean) {
        if (!AutoSaveDraftFlag.isFlagEnabled()) return
        requestSave(enable)
    }

    override fun notifyDraftChanged() {}

    /**
     * Stops autosaving before recovering, so a save cannot overwrite the draft being restored;
     * recovery runs only if the background query found one.
     */
    override fun start() {
        ToolsLog.info(
            EditLogTag.TAG,
            "EditAutoSaveDraftComponent recoverDraft $recoverableDraft"
        )
        reset()
        val draft = recoverableDraft
        if (draft != null) {
            TaskRunner.call(Callable {
                draftSaver.recover(draft)
                null
            }, TaskExecutors.BACKGROUND, null)
        }
    }

    /**
     * Removing before re-adding keeps utterance stickers from being duplicated, and the final
     * non-forced request saves the result.
     */
    fun resetAndSync() {
        removeTrackedStickers()
        addUtterancesToSticker()
        setEnabled(false)
    }

    override fun getApiComponent(): ComponentMarker {
        asDraftApi()
        return this
    }

    fun asDraftApi(): PlaybackController2 {
        return this
    }

    /**
     * Disposes at most once; after this, requestSave stops emitting because the subscription
     * reports itself disposed.
     */
    override fun reset() {
        val disposable = saveDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * True only when the editor-pro autosave flag is on and the recoverable draft has an NLE data
     * path while the current editor-pro model has none; if both have a path, the result is false.
     */
    override fun isActive(): Boolean {
        if (!EditorProAutoSaveFlag.isFlagEnabled()) return false
        val draftNleDataPath = recoverableDraft?.creativeModel?.editorProDraftModel?.nleDataPath
        val draftHasNle = StringChecks.hasContent(draftNleDataPath)
        val editorHasNle = StringChecks.hasContent(publishEditModel.editorProDraftModel.nleDataPath)
        return draftHasNle && !editorHasNle
    }

    private fun createEditSession(filePath: String?): EditorConfig2 {
        return ServiceLocator30.get().createEditorConfig(filePath).build()
    }

    /**
     * Delivered on the main thread, where it starts recovery and ends autosaving.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DraftEditEvent) {
        start()
    }

    /**
     * Releases the guard before anything else so later requests are accepted, then runs the
     * calculators that were deferred until after the save.
     */
    fun onSaveDraftDone(saveDraftResult: DraftSaveResult2) {
        isSaving = false
        val success = saveDraftResult.response.isSuc
        ToolsLog.info(
            EditLogTag.TAG,
            "EditAutoSaveDraftComponent saveDraftInternal save draft done $success"
        )
        pluggableSpi(IPublishGuideDraftService::class.java)?.getDraftSizeCalculator()
            ?.takeIf { it.isCalculateAfterSave() }
            ?.let { sizeCalculator ->
                runCatching {
                    sizeCalculator.calculate(publishEditModel)
                }
            }
    }

    /**
     * Disposing first stops any pending debounced save before the component is torn down.
     */
    override fun onDestroy() {
        reset()
        EventBus.getDefault().unregister(this)
        EditorProNleSync
        super.onDestroy()
    }

    companion object
}
