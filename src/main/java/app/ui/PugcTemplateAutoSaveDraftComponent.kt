/*
 * Saves the publish edit model as a draft once auto-save requests settle. triggerAutoSave pushes
 * requests into a subject, and onCreate subscribes to it with a debounce, so saveDraftInternal
 * runs on the main scheduler. saveDraftInternal sets draftSaveInProgress before it saves. When
 * isPugcEnabled is true it hands the save to reportSaveEvent. Otherwise it calls the draft service
 * in a background coroutine. Both paths pass their result to onDraftSaved, which clears the flag.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.TimeUnit

/**
 * 自动保存草稿组件
 */
class PugcTemplateAutoSaveDraftComponent(override val diContainer: DiContainer) :
    BaseComponent2(), AutoSaveDraftContract, DiContainerOwner {

    companion object

    /**
     * While true, emitAutoSave drops requests and saveDraftInternal returns early; only
     * onDraftSaved sets it back to false.
     */
    private var draftSaveInProgress = false
    private var autoSaveDisposable: Disposable? = null
    private val autoSaveSubject = Subject<Boolean>()
    private val pugcEnabledLazy = LazyFactory2.createLazy { isPugcEnabled() }
    val publishEditModel by provide<VideoPublishEditModel>()

    private val isPugcEnabled: Boolean
        get() = pugcEnabledLazy.value

    override fun triggerAutoSave(force: Boolean) {
        emitAutoSave(false)
    }

    private fun emitAutoSave(force: Boolean) {
        if (draftSaveInProgress) return
        autoSaveSubject.onNext(force)
    }

    fun saveDraftInternal(force: Boolean) {
        // An unforced save is skipped, with only a log line, unless the lifecycle is at least
        // RESUMED.
        if (!force) {
            // 判断当前 Activity 状态是否为Resumed
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
                ToolsLog.info(
                    EditLogTag.TAG,
                    "PUGCTemplateAutoSaveDraftComponet saveDraftInternal ${lifecycle.currentState}"
                )
                return
            }
        }
        if (draftSaveInProgress) return
        draftSaveInProgress = true

        // Here the save goes through reportSaveEvent with onDraftSaved as its callback, so the
        // flag stays set until that callback runs.
        if (isPugcEnabled) {
            ServiceLocator30.getInstance().editReporter.reportSaveEvent(
                publishEditModel,
                publishEditModel.creationId,
                1,
                null,
                ::onDraftSaved
            )
            return
        }

        ToolsLog.info(
            EditLogTag.TAG,
            "PUGCTemplateAutoSaveDraftComponet saveDraftInternal save draft"
        )
        publishEditModel.creativeModel.draftInfoModel.saveDraftScene = "silence"
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(BackgroundDispatcher.dispatcher)) {
            TraceLogger.begin("PUGCTemplateAutoSaveDraftComponet@1220.saveDraftInternal\$2")
            val draftService = ServiceLocator30.getInstance().draftComponent.getDraftService()
            val params = DraftSaveParams(
                publishEditModel,
                DraftExtraInfo(
                    saveType = if (PublishEditHelper2.hasNleDraftData(publishEditModel)) {
                        22
                    } else {
                        19
                    },
                    scene = "PUGCTemplateAutoSaveDraftComponet"
                ),
                isCrossActivity = false
            )
            val result = draftService.loadDraftForEdit(params, null)
            // Called on the background dispatcher, so the in-progress flag is cleared from that
            // thread.
            onDraftSaved(result)
            TraceLogger.end("PUGCTemplateAutoSaveDraftComponet@1220.saveDraftInternal\$2")
        }
    }

    fun onDraftSaved(result: DraftSaveResult2) {
        draftSaveInProgress = false
        ToolsLog.info(
            EditLogTag.TAG,
            "PUGCTemplateAutoSaveDraftComponet saveDraftInternal save draft done ${result.result.isSuc()}"
        )
    }

    /**
     * Returns this same component, exposed as the auto-save contract.
     */
    override fun getApiComponent() = asTemplateComponent()

    fun asTemplateComponent(): AutoSaveDraftContract = this

    override fun onCreate() {
        super.onCreate()
        // Waits AutoSaveDraftSetting.setting milliseconds of quiet, then calls saveDraftInternal
        // on the main scheduler with the emitted force value.
        autoSaveDisposable = autoSaveSubject.debounce(
            AutoSaveDraftSetting.setting.toLong(), TimeUnit.MILLISECONDS
        )
            .observeOn(MainScheduler2.scheduler())
            .subscribe { saveDraftInternal(it) }

    }


}
