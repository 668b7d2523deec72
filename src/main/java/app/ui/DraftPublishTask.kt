/*
 * Wraps a draft save as a non-blocking, never-pre-ready P1 task for a task scheduler. runPublish
 * saves the injected model through the publish service, wiring both callbacks back to this task,
 * and then marks the draft ready when the grid gate is on and the draft is not restored.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class DraftPublishTask(
    private val container: DiContainer,
    val function: (DraftSaveResult2) -> Unit
) :
    PreloadTask(),
    PriorityTask4,
    DiContainerOwner {

    override fun isReady() = false
    override fun isBlocking() = false
    override fun priority() = TaskPriority9.P1

    val model: VideoPublishEditModel by DiProvider.inject(container, VideoPublishEditModel::class.java, null)

    init {
        configure(DraftTaskLambdas.get(205))
    }

    override fun runPublish() {
        val publishService = ServiceLocator30.getInstance().getPublishService()
        publishService.saveDraft(
            model,
            model.getCreationId(),
            1,
            DraftSaveFinishCallback(this),
            DraftSaveListener(this)
        )
        // Skips marking ready unless the grid gate is enabled and the draft has not been restored.
        if (!GridFeatureGate.isEnabled() || !PublishEditHelper3.isDraftNotRestored(model)) {
            return
        }
        val readyService = ServiceLocator30.getInstance().getPublishService()
        readyService.markDraftReady(1, model, model.getCreationId())
    }

    override fun getDiContainer() = container
}
