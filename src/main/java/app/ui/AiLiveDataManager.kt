/*
 * Adapts the AILiveTaskHost contract to the edit screen. getSource, getTaskType and getTag return
 * fixed strings. Most task, prompt, draft and publish callbacks are forwarded unchanged to one
 * AILivePhotoDataManager, built over the NLEEditor resolved from the DI container. The editor and
 * that manager are both lazy, so the first forwarded call is what resolves the editor.
 * updateTrackSlot is the only callback with logic of its own: it turns some updates into a cancel,
 * and that path calls bindTrackSlot virtually, so subclass overrides change it too.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

open class AiLiveDataManager(
    private val diContainer: DiContainer,
) : BaseComponent2(), AILiveTaskHost, DiContainerOwner {
    override fun getSource(): String {
        return Source.EDIT_AI_LIVE_PHOTO.source
    }

    /**
     * Host and api component are this same instance, held as AILiveTaskHost so that
     * getApiComponent and getTaskHost both return it through that type.
     */
    private val selfApi: AILiveTaskHost = this
    override fun getApiComponent(): ApiComponent = selfApi
    open fun getTaskHost(): AILiveTaskHost = selfApi
    override fun getDiContainer(): DiContainer = diContainer
    override fun getTaskType(): String = "PostProcess"

    private val tag = "AILiveDataManager"

    val editPreviewApi by DiInjection.injectLazy(getDiContainer(), TiktokEditPreviewApi::class.java, null)
    val editModel by DiInjection.inject(getDiContainer(), VideoPublishEditModel::class.java, null)
    /**
     * Holds the last value passed to onDurationChanged and is what getStartTime returns; it stays
     * -1 until the first call.
     */
    private var startTime: Long = -1

    private val editAutoCutApi by DiInjection.injectLazy(getDiContainer(), EditAutoCutApi::class.java, null)

    val editor: NLEEditor by lazy { getDiContainer().resolve(NleEditor::class.java, null).editor }
    /**
     * Created on first use, which also forces the editor lookup above; every forwarding method
     * below goes through this one instance.
     */
    val dataManager by lazy { AILivePhotoDataManager(editor) }

    override fun getStartTime(): Long {
        return startTime
    }

    override fun getTag(): String {
        return tag
    }

    override fun onDurationChanged(duration: Long) {
        startTime = duration
    }

    override fun onPublishStateChanged(
        isSaveAll: Boolean, errorMsg: String?, tag: String, isReuseMaterial: Boolean
    ) {
        dataManager.onPublishStateChanged(isSaveAll, errorMsg, tag, isReuseMaterial)
    }

    override fun canApplyTask(
        creativeModel: CreativeModel, taskInfo: CreationAsyncTaskInfo
    ): Boolean {
        return dataManager.canApplyTask(creativeModel, taskInfo)
    }

    override fun bindTrackSlot(slot: NLETrackSlot, creativeModel: CreativeModel) {
        dataManager.bindTrackSlot(slot, creativeModel)
    }

    override fun updateTrackSlot(editModel: VideoPublishEditModel, slot: NLETrackSlot) {
        // All four conditions must hold to cancel. Example: a draft whose AI live photo was
        // applied successfully, opened in auto-cut mode with mix editing off, takes the cancel
        // path; the same draft with mix editing on is forwarded instead.
        val shouldCancelUpdate = !MixEditingConditions.isMixEditingEnabled(editModel)
                && editModel.creativeModel.draftInfoModel.isDraft
                && editModel.getAILivePhotoModel().isSuccessApplied()
                && (editModel.isCurrentAutoCutMode() || editModel.getEditMusicSyncMode())
        if (!shouldCancelUpdate) {
            dataManager.updateTrackSlot(editModel, slot)
            return
        }
        // On cancel the data manager's updateTrackSlot is never called. Instead, loading is shown
        // if the auto-cut api was injected, the slot is rebound and the edit model restored, and
        // the audio track editor is refreshed if it is registered.
        editAutoCutApi?.showLoading()
        bindTrackSlot(slot, editModel.creativeModel)
        AiLiveEditHelper.restoreEditModelOnRemove(editor, editModel)
        val fragment = getDiContainer().resolve(ComponentRegistry4::class.java, null).find(AudioTrackEditor::class.java)
        fragment?.refresh()
        AILiveLog.logInfo(tag, "updateCancel")
    }

    override fun onTaskResultReady(
        creativeModel: CreativeModel, taskInfo: CreationAsyncTaskInfo
    ) {
        dataManager.onTaskResultReady(creativeModel, taskInfo)
    }

    override fun onCreativeUpdated(
        creativeModel: CreativeModel, taskInfo: CreationAsyncTaskInfo
    ) {
        dataManager.onCreativeUpdated(creativeModel, taskInfo)
    }

    override fun saveDraftWithTag(editModel: VideoPublishEditModel, tag: String) {
        dataManager.saveDraftWithTag(editModel, tag)
    }

    override fun applyPrompt(
        editModel: VideoPublishEditModel, materialModel: PromptModel, state: String, startTime: Long
    ) {
        dataManager.applyPrompt(editModel, materialModel, state, startTime)
    }

    override fun applyTaskData(
        editModel: VideoPublishEditModel,
        taskInfo: CreationAsyncTaskInfo,
        callback: ApplyMaterialCallback?
    ) {
        dataManager.applyTaskData(editModel, taskInfo, callback)
    }

    override fun onPromptApplied(tag: String, unionAIAlive: Boolean) {
        dataManager.onPromptApplied(tag, unionAIAlive)
    }
}
