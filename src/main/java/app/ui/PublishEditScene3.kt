/*
 * Drives draft saving for the publish edit page and exposes itself as EditorEventsContract to
 * other editor components. onCreate registers with the components holder and may start a save;
 * saveDraft then either checks a file path from the scene arguments, runs the save flow directly
 * or through an optional task scheduler, or handles text creations without saving. flowPending
 * marks a save as started and flowDone as finished, and applyCopiedResources completes a save by
 * merging copied resources, running the caller's callback, setting flowDone and posting to the
 * saved-draft event.
 */
package app.ui

import android.os.BaseBundle
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel
import com.ss.android.ugc.aweme.creative.model.forward.OnThisDayPostData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PublishEditScene3(
    private val container: DiContainer
) : BaseComponent2(),
    EditorEventsContract,
    DiContainerOwner {

    override fun getDiContainer() = container
    private val rootScene: BaseScene3 by DiProvider.inject(container, BaseScene3::class.java, null)
    val model: VideoPublishEditModel by DiProvider.inject(container, VideoPublishEditModel::class.java, null)
    val editPreviewApi: VideoPublishEditView by DiProvider.inject(container, VideoPublishEditView::class.java, null)
    val editControlApi: AutoCutEditorView? by DiProvider.injectOptional(container, AutoCutEditorView::class.java, null)
    /**
     * Optional; when absent, startPublishFlow calls the publish service directly instead of
     * scheduling a DraftPublishTask.
     */
    private val taskScheduler: TaskScheduler7? by DiProvider.injectOptional(container, TaskScheduler7::class.java, null)

    /**
     * Set when saveDraft starts the normal save flow and never reset in this class, so
     * saveDraftIfNotStarted starts that flow at most once.
     */
    @Volatile
    var flowPending = false

    /**
     * Set by applyCopiedResources when a save completes, and directly for text creations that skip
     * saving; volatile so writes from callback threads are visible to readers.
     */
    @Volatile
    var flowDone = false

    var nleModelLiveEvent = MutableEvent<NLEModel>()
    override fun observeNleModel(): LiveEvent<NLEModel> = nleModelLiveEvent

    /**
     * Backing emitter for observeDraftSaved; only applyCopiedResources posts to it.
     */
    private val savedEvent: MutableEvent<Unit> = MutableEvent()
    private val savedLiveEvent: LiveEvent<Unit> = savedEvent
    override fun observeDraftSaved(): LiveEvent<Unit> = savedLiveEvent

    private val editAdapterApi: EditorComponentsHolder by DiProvider.inject(container, EditorComponentsHolder::class.java, null)

    fun asEditorEvents(): EditorEventsContract {
        return this
    }

    // Long-video storage reports completion; otherwise only whether the save was started.
    override fun isDraftSaveTriggered(): Boolean {
        return if (StudioLongVideoStorageHolder.isEnabled()) {
            flowDone
        } else {
            flowPending
        }
    }

    /**
     * Checks only flowPending, so a save that went through the file-path branch does not count as
     * started.
     */
    override fun saveDraftIfNotStarted(function: ((DraftSaveResult2) -> Unit)?) {
        if (!flowPending) {
            saveDraft(function)
        }
    }

    override fun getApiComponent() = asEditorEvents()

    override fun saveDraft(function: ((DraftSaveResult2) -> Unit)?) {
        val arguments: BaseBundle? = rootScene.getArgumentsSafely()
        val filePath = arguments?.getString(
            "file_path"
        )
        // A non-empty file_path argument routes the save through a file check whose callback takes
        // over; flowPending stays false on this path.
        if (!filePath.isNullOrEmpty()) {
            MediaCheckUtil.checkFile(
                filePath,
                PublishCheckFileCallback(this, function)
            )
            return
        }
        // Normal case: not a promoted music-replace scene, not a music-replace shoot and not a
        // text creation. The preview is paused before the save starts.
        if (!model.creativeModel.commerceModel.getMusicContext().getInPromoteReplaceMusicScene() &&
            !PublishEditUtils2.isMusicReplaceShoot(model) &&
            !PublishEditHelper3.isTextCreation(model)
        ) {
            flowPending = true
            editPreviewApi.pausePreview()
            startPublishFlow(
                PublishFlowCallback(
                    this,
                    function
                )
            )
            return
        }
        // Text creations are not saved here: the draft is only marked ready under the grid gate,
        // and flowDone is set at once without posting the saved event. A music-replace case that
        // is not a text creation falls through and does nothing.
        if (PublishEditHelper3.isTextCreation(model)) {
            if (GridFeatureGate.isEnabled()) {
                if (PublishEditHelper3.isDraftNotRestored(model)) {
                    val publishService = ServiceLocator30.getInstance().getPublishService()
                    publishService.markDraftReady(1, model, model.getCreationId())
                }
            }
            flowDone = true
            return
        }
    }

    fun startPublishFlow(function: (DraftSaveResult2) -> Unit) {
        // With a scheduler the save runs inside DraftPublishTask, which also marks the draft
        // ready; without one, the same save and mark-ready steps run inline, passing null as the
        // finish callback and the caller's function as the listener.
        if (taskScheduler != null) {
            taskScheduler?.scheduleFlexibleTask(
                DraftPublishTask(container, function)
            )
        } else {
            ServiceLocator30.getInstance().getPublishService()
                .saveDraft(
                    model,
                    model.getCreationId(),
                    1,
                    null,
                    function
                )
            if (!GridFeatureGate.isEnabled() || !PublishEditHelper3.isDraftNotRestored(model)) {
                return
            }
            val publishService = ServiceLocator30.getInstance().getPublishService()
            publishService.markDraftReady(1, model, model.getCreationId())
        }
    }

    override fun onCreate() {
        // LJ is called only when LJI returned true, bracketing the body of onCreate.
        val methodTraced = MethodIDManager.LJI(202422)
        super.onCreate()
        editAdapterApi.setEditorEvents(this)
        // && binds tighter than ||: a save starts when the first three checks all hold, or the
        // model is not from a draft, or it comes from restore-recover, unless it entered from the
        // bulletin. E.g. a non-draft model not from the bulletin saves on create.
        if (!PublishEditHelper3.isUgcAnchor(model) &&
            !PublishEditHelper3.isSpecialEditEntry(model) &&
            !isEditStateReady() ||
            !model.mIsFromDraft ||
            model.isFromRestoreRecover
        ) {
            if (!model.isEnterFromBulletin) {
                saveDraft(null)
            }
        }
        if (methodTraced) {
            MethodIDManager.LJ()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the registration made in onCreate so the holder stops referring to this scene.
        editAdapterApi.setEditorEvents(null)
    }

    private fun copyResourcesForModel(editModel: VideoPublishEditModel, result: DraftSaveResult2) {
        // Copying starts only after a successful save (error code 0) that reported copied
        // resources; the task runs on the background executor with no delay.
        if (result.status.getErrorCode() == 0 && !result.payload.copiedResMap.isEmpty()) {
            BackgroundExecutor.runDelayed(0L, ModelResourceCopyTask(editModel, result))
        }
    }

    private fun copyResourcesForScene(result: DraftSaveResult2) {
        // Same guard as copyResourcesForModel, but the task receives this scene instead of a
        // model.
        if (result.status.getErrorCode() == 0 && !result.payload.copiedResMap.isEmpty()) {
            BackgroundExecutor.runDelayed(0L, SceneResourceCopyTask(this, result))
        }
    }

    private fun restoreOnThisDayPosts(publishModel: CreativeModel) {
        if (publishModel.onThisDayData.isFromOnThisDay && ForwardCelebrationGate.hasCelebration(publishModel)) {
            val postDataList: ArrayList<OnThisDayPostData> =
                publishModel.onThisDayData.postDataList ?: return
            // Only posts with recallType 2 are processed; with none, the method returns early.
            val recalledPosts: List<OnThisDayPostData> = postDataList.filter { element -> element.recallType == 2 }
            if (recalledPosts.isEmpty()) {
                return
            }
            val copyResMap: HashMap<String, String> =
                publishModel.nleInfoModel.copyResMap ?: return
            if (copyResMap.isEmpty()) {
                return
            }
            // For each resource with an entry in copyResMap, the copied file's name is appended to
            // the same list; e.g. ["a"] with a mapped to /d/b.mp4 becomes ["a", "b.mp4"]. Names
            // are gathered first and added after the loop, since adding while iterating resList
            // would break the iteration.
            for (post in recalledPosts) {
                val resList: ArrayList<String>? = post.resList
                if (resList != null) {
                    val copiedNames = ArrayList<String>()
                    for (res in resList) {
                        val copiedPath: String? = copyResMap[res]
                        if (copiedPath != null) {
                            copiedNames.add(LocalFile(copiedPath).getName())
                        }
                    }
                    resList.addAll(copiedNames)
                }
            }
        }
    }

    /**
     * True only when an edit is pending and either both recover gates are off or the model is not
     * from restore-recover.
     */
    private fun isEditStateReady(): Boolean {
        return if (PublishEditHelper3.isEditPending(model)) {
            if (!DraftRecoverGate.isEnabled() && !RestoreFlagGate.isEnabled() ||
                !model.isFromRestoreRecover
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    companion object {
        @JvmStatic
        fun applyCopiedResources(
            scene: PublishEditScene3,
            function: ((DraftSaveResult2) -> Unit)?,
            result: DraftSaveResult2
        ) {
            // Creates copyResMap on first use, then merges this save's copied resources,
            // overwriting equal keys.
            val nleInfoModel: NLEInfoModel = scene.model.creativeModel.nleInfoModel
            if (nleInfoModel.copyResMap == null) {
                nleInfoModel.copyResMap = HashMap()
            }
            val copyResMap = nleInfoModel.copyResMap
            if (copyResMap != null) {
                copyResMap.putAll(result.payload.copiedResMap)
            }
            // The caller's callback runs before flowDone is set and the saved event is posted, so
            // it still sees isDraftSaveTriggered as false when long-video storage is on.
            if (function != null) {
                function.invoke(result)
            }
            scene.flowDone = true
            scene.savedEvent.post(Unit)
        }
    }
}
