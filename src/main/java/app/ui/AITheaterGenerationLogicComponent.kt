/*
 * Drives an AI theater generation task. On creation it submits a new task when no client task id
 * exists, and otherwise handles the existing one. It dismisses the draft when the title bar or
 * draft slots report their events. When a task succeeds, it does one of three things: for the
 * draft entrance it reopens the draft editor, while the VE plugin is not ready it marks the
 * generation finished and dismisses, and otherwise it builds an intent that opens the edit page
 * with the first video path.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

class AITheaterGenerationLogicComponent(
    private val host: BaseScene,
    di: DiContainer
) : TheaterGenerationComponent(di) {

    val logicApi: GenerationLogicApi = this

    override val apiComponent: ComponentMarker get() = logicApi

    val navApi by diPointerOrNull<AIGCGenerationNavApi>()

    private val editService: EditService<Any, Any, Any>?
        get() = AigcEditServiceProvider.getEditService()

    override fun onCreate() {
        super.onCreate()
        val taskId = dataApi.getClientTaskId()
        AppLogger.i(TAG, "onCreate, taskId=$taskId")
        // A null or empty id means there is no task yet, so a new one is submitted. An existing id
        // goes through onGenerationModelChanged instead.
        if (taskId.isNullOrEmpty()) {
            submitTask()
        } else {
            onGenerationModelChanged()
        }
    }

    /**
     * The title bar slot is looked up separately for each event. When any step of the chain yields
     * null, that event simply gets no observer.
     */
    override fun onCreateHook() {
        (getLoadingSlotHolder()?.scene?.findSlot("title_bar")?.getApi() as GenerationLiveEvents?)
            ?.apiKeyIsEmptyEvent()
            ?.observe(this) {
                notifyDismiss()
            }
        (getLoadingSlotHolder()?.scene?.findSlot("title_bar")?.getApi() as GenerationLiveEvents?)
            ?.apiKeyBalanceNotEnoughEvent()
            ?.observe(this) {
                notifyDismiss()
            }
        (getLoadingSlotHolder()?.scene?.findSlot("draft")?.getApi() as LoadingEventsProvider?)
            ?.retryToDraftEvent()
            ?.observe(this) {
                notifyDismiss()
            }
    }

    fun notifyDismiss() {
        getDraftApi()?.dismiss()
    }

    override fun refreshGeneration(taskId: String?) {
        super.refreshGeneration(taskId)
        // The nav API is optional in the container, so the refresh notice is skipped when it is
        // absent; the error view is shown either way.
        navApi?.notifyRefresh()
        showGenerationError()
    }

    override fun onTaskSuccess(taskId: String) {
        super.onTaskSuccess(taskId)
        // The draft entrance goes back to the draft editor.
        if (getEnterParams().entranceInfo?.sceneName == AICreationScene.DRAFT) {
            // Returning here keeps the draft flow from also launching the normal edit page.
            openDraftEditor()
            return
        }

        val dmService =
            pluggableSpi(CreativeToolsPluginService::class.java) as CreativeToolsPluginService?
        if (dmService != null) {
            // This blocks only when the service exists and reports that it needs a VE plugin that
            // is not ready. With no plugin service, the editor opens directly.
            if (dmService.needsVePlugin() && !dmService.isVePluginReady(
                    getContext(),
                    "ai_theater_creation",
                    true
                )
            ) {
                AppLogger.i(TAG, "ve plugin not installed, wait for download")
                // The generation is marked finished on the theater model before dismissing,
                // instead of opening the editor.
                getCreativeModel()?.aigcBusinessModel?.aiTheaterModel?.let {
                    it.creationModel.transformGeneration { generation -> generation.markGenerationFinished() }
                }
                notifyDismiss()
                return
            }
        }
        launchEditor(dataApi.getVideoPath())
    }

    private fun launchEditor(videoPaths: List<String>) {
        // Nothing opens when there is no video path or no creative model; only the first path is
        // used.
        val filePath = videoPaths.firstOrNull() ?: return
        val intent = buildEditIntent(filePath) ?: return
        // The callback given to the router dismisses the draft.
        EditPageRouter.get().openEditPage(getContext(), intent) {
            notifyDismiss()
        }
    }

    private fun buildEditIntent(filePath: String): Intent? {
        val creativeModel = getEnterParams().creativeModel ?: return null
        val intent = Intent()
        intent.putCreativeModel(creativeModel)
        intent.putExtra("shoot_way", getEnterParams().entranceInfo?.shootWay)
        intent.putExtra("enter_from", getEnterParams().entranceInfo?.enterFrom)
        intent.putExtra("file_path", filePath)
        intent.putExtra("extra_saa_scene_force_disable_translucent", true)
        return intent
    }

    private fun openDraftEditor() {
        val activity = host.requireAppCompatActivity()
        val creativeInfo = getEnterParams().creativeInfo
            ?: throw IllegalArgumentException("null creative info from draft")
        val queryParams = DraftQueryParams(creativeInfo)
        val draft = ServiceLocator.get()
            .getDraftService()
            .getQueryService()
            .getDraftByCreativeId(queryParams)
            ?: throw IllegalArgumentException("failed to find draft")
        val videoPaths = dataApi.getVideoPath()
        // The new editor takes the draft's render mode. When an edit service is available, it
        // applies the draft and current video paths before launch.
        val editor = EditorFactory.createEditor()
        editor.renderMode(draft.renderMode)
        editService?.applyEdits(draft, editor, videoPaths)
        draft.lastUsedEditor = 17
        DraftEditLauncher.launch(
            activity,
            draft,
            13,
            System.currentTimeMillis(),
            null,
            DraftEditListener(this)
        )
    }

    companion object {
        private const val TAG = "AITheaterGenerationLogicComponent"
    }
}
