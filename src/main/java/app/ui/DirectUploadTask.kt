package app.ui

import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15
import runnables.CleanupRunnable

internal class DirectUploadTask : PublishTask2() {
    lateinit var publishId: PublishIdHolder
    lateinit var editModel: VideoPublishEditModel
    lateinit var callback: TaskCallback3
    lateinit var dependencyFactory: DependencyFactory
    lateinit var synthetiseResult: SynthetiseResult
    var publishParams: CompileConfig? = null
    lateinit var editorState: EditorState3
    override fun getTaskType(): TaskType10 {
        return TaskType10.EXTRA_COMPILE
    }

    override fun run(context: TaskContext3, callback: TaskCallback3) {
        this.callback = callback
        dependencyFactory = context.items.filterIsInstance<DependencyFactory>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.publisherbuilder.ITaskExternalDependencyFactory")
        publishParams = context.items.filterIsInstance<CompileConfig>().firstOrNull()
        publishId = context.items.filterIsInstance<PublishIdHolder>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishId")
        editModel = (context.items.filterIsInstance<EditModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")).model
        synthetiseResult = context.items.filterIsInstance<SynthetiseResult>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.shortvideo.SynthetiseResult")
    
        val publishModel = (context.items.filterIsInstance<PublishModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer"))
            .model
        
        if (publishModel.isEditSave || synthetiseResult.isSkip.not()) {
            finishTask(true)
            return
        }
    
        val compileLevel = editModel.creativeModel.prePublishStatusModel
            .replaceDirectUploadParams?.compileLevel
        if (compileLevel == null) {
            if (synthetiseResult.compileLevel != CompileLevel.CLOUD_PROCESS_WITH_MUSIC) {
                finishTask(true)
                return
            }
        } else if (compileLevel != CompileLevel.CLOUD_PROCESS_WITH_MUSIC) {
            finishTask(true)
            return
        }
        synthetiseResult.watermarkInputFile = ""
    
        editorState = try {
            ServiceLocator30.getInstance().publishService.getBuildInfoHelper()
            AnchorErrorReporter.report()
            tracer.start()
            EditorFactory.create(editModel, AFwS242S0000000_15.`get$arr$`(283)).apply {
                setStage(2)
                startEditor()
            }.also { editor ->
                publishParams?.extraParams?.forEach {
                    editor.putParam(it.key, it.value)
                }
            }
        } catch (e: Exception) {
            tracer.stop()
            TaskLogger2.logError(tag, e)
            failTask(
                CompileException(
                    "[direct_upload]get_ve_editor_error, ${e.message}",
                    e
                ), 100110
            )
            return
        }
    
        val encodeSettings = Result.runCatching {
            EditorMobHelper.getEncodeSettings(
                editModel, null, editorState, publishId.value,
                EmptyPublishFlags.instance, false, false
            )
        }.getOrElse { e ->
            tracer.stop()
            TaskLogger2.logError(tag, e)
            failTask(
                CompileException(
                    "[direct_upload]getVEEncodeSettings failed, ${e.message}",
                    e
                ), 100110
            )
            return
        }
        editorState.compile(editModel.outputFile, null, encodeSettings, CompileListener2(this))
    }

    fun failTask(e: CompileException, errCode: Int) {
        callback.complete(synthetiseResult, false)
        callback.sendEvent(
            PublishEvent(
                tag, "[direct_upload]extra video compile error, reason: ${e.message}, errCode=$errCode"
            ), PublishScope.OUTER
        )
    
        dependencyFactory.release()
        ExecutorProvider2.prepare()
        postRunnable(CleanupRunnable(this,127))
    }

    /**
     * 完成Task
     */
    fun finishTask(isSkip: Boolean) {
        dependencyFactory.release()
        ExecutorProvider2.prepare()
        postRunnable(CleanupRunnable(this,127))
    
        callback.sendEvent(
            PublishEvent(tag, "[direct_upload]extra video compile success"),
            PublishScope.OUTER
        )
        callback.complete(synthetiseResult, isSkip)
    }
}
