/*
 * Runs a P0 schedulable task whose execute resets the editor report state, releases the music
 * service, and registers content info with UploadFrameTaskManager. It may then start two jobs:
 * posting a mix-material feature zip and its config through the optional schedule delegate, and
 * submitting an effect-recommendation frame task to the shared scheduler. It finally prepares
 * content understanding when no upload result exists yet and one of three recommendation checks
 * passes. Dependencies come from the DiContainer, and editorStateLiveData reads the preview API
 * during construction, so that API must already be registered.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class EditPublishPresenter(
    private val diContainer: DiContainer
) : SchedulableTask(), PriorityTask4, DiContainerOwner {

    val model: VideoPublishEditModel by diContainer.inject()
    private val editPreviewApi: EditPreviewApi by diContainer.inject()
    private val editorStateLiveData: LiveData<EditorState3> = editPreviewApi.getStateLiveData()

    /**
     * Optional, so when it is absent the zip URL is still recorded in ExtractionTrace but nothing
     * is posted.
     */
    private val scheduleTaskDelegateLogicApi: ScheduleTaskDelegateLogicApi? by diContainer.optional()

    init {
        configure { }
    }

    override fun isReady(): Boolean = false

    override fun isCancelled(): Boolean = false

    override fun getPriority(): TaskPriority9 {
        return TaskPriority9.P0
    }

    override fun execute() {
        EditorReport.lastReport = null
        EditorReport.reportEnabled = true
        MusicServiceHolder.getMusicService().release()
        UploadFrameTaskManager.setContentInfo(
            PublishEditHelper3.getContentTypeStr(model),
            PublishEditHelper3.getContentSourceType(model),
            model.getCreationId()
        )
        MainThreadRunner2.post(Runnable { })
        // lastZipUrl is shared global state; once it is set further down, later executions skip
        // the whole mix-material block.
        if (ExtractionTrace.lastZipUrl.length == 0) {
            if (MixEditingFeatureSwitch.isMixMaterialEnabled(model, false)) {
                if (!model.creativeModel.mixEditingModel.hasModifiedMediaListInEP) {
                    val hpi = MixFeatureExtractor.extractFeatures(model, "list")
                    if (hpi != null && !hpi.isCached) {
                        val flagValue = SettingHolderAl.flagValue
                        if (flagValue.value) {
                            val zipUrl = hpi.zipUrl
                            val defaultRecConfig = hpi.defaultRecConfig
                            // All three must hold: a non-empty zip URL that is not the literal
                            // "empty", and a non-empty default config.
                            if (StringParser.isNotEmpty(zipUrl) &&
                                zipUrl != "empty" &&
                                StringParser.isNotEmpty(defaultRecConfig)
                            ) {
                                ExtractionTrace.lastZipUrl = zipUrl
                                val service = scheduleTaskDelegateLogicApi
                                service?.postPair(zipUrl, defaultRecConfig)
                            }
                        }
                    }
                }
            }
        }
        if (EffectRecommendSwitch.isEnabled()) {
            // Only the node at index 0 is used, and the task is submitted only when
            // StoryEligibility is also enabled, with a 256 by 256 frame size.
            val node = ContentUnderstandingNodeFactory.findNode(model, 0)
            if (node != null) {
                val createParam = ContentUnderstandingNodeFactory.createParam(node)
                val scheduler = ServiceLocator30.getInstance().getScheduler()
                if (StoryEligibility.isEnabled()) {
                    scheduler.submit(
                        FrameTaskKey.RECOMMEND_EFFECT,
                        createParam,
                        FrameSizeParam(Pair(256, 256)),
                        FrameFunctionParam({ }),
                        FrameDispatchParam({ }),
                        PublishFlagHelper.resolveFlag(model, false)
                    )
                }
            }
        }
        // The three checks run in order and stop at the first one that returns true.
        var hasAddStoryAiRecommend =
            ContentUnderstandingNodeFactory.hasNode(model)
        if (!hasAddStoryAiRecommend) {
            hasAddStoryAiRecommend =
                AddYoursRecommendHelper.canShowAddYoursRecommend(model)
        }
        if (!hasAddStoryAiRecommend) {
            hasAddStoryAiRecommend =
                AiLiveEntryChecks.isAiLiveEntryAllowed(model)
        }
        // Preparation happens only when no upload result is stored yet and at least one check
        // passed.
        if (UploadFrameTaskManager.getUploadResult() == null && hasAddStoryAiRecommend) {
            ContentUnderstandingNodeFactory.prepare(model)
        }
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }
}
