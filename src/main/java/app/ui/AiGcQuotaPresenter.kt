/*
 * Checks the cached AIGC quota for the fixed source "edit" and, when it is used up, shows a quota
 * dialog and logs how the user responds. canRefreshQuota is the entry point: it asks hasQuota,
 * which reads the cached quota, and on exhaustion calls showQuotaDialog before returning true.
 * refreshQuotaCache passes the same source to a quota service that is looked up lazily. The
 * presenter exposes itself through self as both its quota API and its API component.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.services.external.IAIGCQuotaService
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveDialogConfigList

class AiGcQuotaPresenter(private val diContainer: DiContainer) : BaseComponent2(), AILiveQuotaService, DiContainerOwner {

    /**
     * Typed as the interface so both getters below hand out this same instance.
     */
    private val self: AILiveQuotaService = this

    /**
     * Resolved from the DI container; every log report in showQuotaDialog passes this model.
     */
    val editModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    val asyncTaskManager: ICreationAsyncTaskManager by lazy { ServiceLocator.get(ICreationAsyncTaskManager::class.java) }

    /**
     * Nullable lookup: when no service is registered, refreshQuotaCache silently does nothing.
     */
    private val quotaService: IAIGCQuotaService? by lazy { ServiceLocator.getOrNull(IAIGCQuotaService::class.java) }

    private val source: String by lazy { "edit" }

    /**
     * Returns true only when quota is exhausted and the dialog was attempted, false otherwise.
     */
    override fun canRefreshQuota(): Boolean {
        if (hasQuota()) {
            showQuotaDialog()
            return true
        }
        return false
    }

    fun getQuotaApi(): AILiveQuotaService {
        return self
    }

    override fun getApiComponent(): ComponentMarker {
        return self
    }

    override fun getDiContainer() = diContainer

    // True when the cached quota for this source is used up.
    override fun hasQuota(): Boolean {
        // Zero or negative remaining both count as used up, so a remaining quota of 0 returns
        // true.
        return AigcQuotaHelper.getCacheQuota(source, true).quotaRemain <= 0
    }

    fun showQuotaDialog() {
        val editDialogConfig: AILiveDialogConfigList.AILiveDialogConfig =
            EditDialogUtils.getDialogConfig(5, "quota", null) ?: return

        EditDialogUtils.showEditDialog(
            EditDialogConfig(
                ComponentContextUtils.getContext(this),
                editDialogConfig.topIcon,
                editDialogConfig.title,
                editDialogConfig.subtitle,
                editDialogConfig.confirmBtn,
                editDialogConfig.cancelBtn,
                { EditingLogs.reportPromptOverLimit(editModel, "buy") },
                { EditingLogs.reportPromptOverLimit(editModel, "cancle") }
            )
        )
        // Logged right after the dialog is requested; the two callbacks log the user's later
        // choice.
        EditingLogs.reportPromptOverLimit(editModel, "show")
    }

    override fun refreshQuotaCache(scene: RefreshQuotaScene) {
        // Uses the same source as hasQuota, so the refreshed cache is the one it reads.
        quotaService?.refreshQuotaCache(source, scene)
    }
}
