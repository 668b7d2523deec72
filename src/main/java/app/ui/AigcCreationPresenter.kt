package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aikit.api.create.AICreateService
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AFwS191S0000000_15

class AigcCreationPresenter(override val diContainer: DiContainer) : BaseComponent3(), TheaterGenerationLogic, ApiComponentOwner {

    private var callback: WorkflowTaskCallback? = null
    val self: TheaterGenerationLogic = this

    private val aiCreateServiceLazy = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(467))

    fun getAiCreateService(): AICreateService? {
        return aiCreateServiceLazy.value as AICreateService?
    }

    override fun submitGenerationTask(params: AIGCCreateParam) {
        lifecycleScope.launch {
            val service = getAiCreateService() ?: return@launch
            val taskId = service.submitArchProductionTask(
                context = params.context,
                scene = params.scene,
                submitId = params.submitId,
                prompt = params.prompt,
                archType = params.archType,
                aweme = params.aweme,
                aigcProductionExtraParam = params.aigcProductionExtraParam,
                needInterrupt = params.needInterrupt,
                exitEvent = params.exitEvent
            )
            callback?.onCancelable(taskId)
            service.observeAigcTaskStatus(taskId).collect {
                if (it is AIGCArchWorkflowRunning) {
                    callback?.onWorkflowProcessing(it)
                }
            }
        }
    }

    override fun registerListener(callback: WorkflowTaskCallback) {
        this.callback = callback
    }

    override fun onWorkflowStopped(model: AIGCCreationModel) {
        lifecycleScope.launch {
            if (callback?.onCancelWorkflow() != true) {
                return@launch
            }

            withLoading {
                cancelWorkflowTask(model.taskId)
                callback?.onPlayDraftEntrance()
            }
        }
    }

    override fun updateCreation(message: String, model: AIGCCreationModel?) {
        if (model == null) {
            return
        }
        // Delivered on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            callback?.onCreationUpdated(message, model)
        }
    }

    override fun handleTaskError(message: String) {
        getAiCreateService()?.cancelCreation(message)
    }

    companion object {}

    override val apiComponent: ApiComponent
        get() = self
}
