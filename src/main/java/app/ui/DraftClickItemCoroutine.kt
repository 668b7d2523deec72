/*
 * Handles a tap on an item in the draft list. Drafts whose task source is shooting image-to-video
 * are routed by their async task status. With no task, or after a completed one, the sticker draft
 * is updated through the fragment's view model. For a failed or processing task, the draft and its
 * tasks are loaded on the IO dispatcher and the generation page is opened for the head task.
 * Drafts from any other source go straight to the sticker update. The trace span begun on entry is
 * closed after the chosen branch finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity
import kotlin.jvm.internal.Ref.ObjectRef

@DebugMetadata(f = "DraftFragment.kt", l = [1292, 1305, 1344, 1351, 1393, 1403], m = "invokeSuspend", c = "com.ss.android.ugc.aweme.tools.draft.DraftFragment\$onClickItem\$1")
internal class DraftClickItemCoroutine(
    val `this$0`: DraftFragment,
    val `$draft`: NewDraftDetails
) : CoroutineWork() {
    suspend fun invoke() {
        TraceLogger.begin("DraftFragment@975a.onClickItem$1")
        
        if (`$draft`.taskSource == Source.SHOOTING_I2V) {
            when (`$draft`.taskStatus) {
                // 无异步任务, 旧流程
                AigcTaskStatus.NONE -> updateSticker()
                AigcTaskStatus.FAILED, AigcTaskStatus.PROCESSING -> {
                    // The IO continuation fills these refs as side outputs, the loaded draft and
                    // the scene string, and returns the task list.
                    val draft = ObjectRef<AwemeDraft?>()
                    val scene = ObjectRef<String?>()
                    val taskIds = CoroutineLauncher.withContext(
                        AppDispatchers.io,
                        DraftFragmentTasksContinuation(draft, `this$0`, `$draft`, scene, null)
                    ) as List<CreationAsyncTaskInfo>?
                    
                    when {
                        // An empty or missing task list is checked first, then a missing or
                        // invalid draft. Either case is only reported as an error, and no page
                        // opens.
                        taskIds.isNullOrEmpty() -> ErrorReporter.report(IllegalStateException("taskIds is empty for I2V Draft when tasks"))
                        
                        draft.element == null || !ServiceLocator.getInstance().getOfflineDependency().isDraftValid(draft.element!!) -> ErrorReporter.report(IllegalStateException("draft is null for I2V Draft when tasks"))
                        else -> {
                            // The first task drives the page through its id, its status and its
                            // age in seconds. For example, 125,999 ms elapsed gives 125.
                            val headTask = ListUtils.head(taskIds)
                            val elapsedSeconds = (System.currentTimeMillis() - headTask.createdAt) / 1000L
                            
                            val element = draft.element
                            if (element != null) {
                                val offlineModel = element.draftModel.aigcOfflineModel
                                // If the fragment has no context, for example because it is
                                // detached, no page opens.
                                `this$0`.context?.let {
                                    AIGCGenerationDraftCompatActivity._pnsPageId
                                    openAigcGeneration(
                                        context = it, // 设置context为fragment的上下文
                                        taskId = headTask.taskId, // 传入taskId
                                        status = headTask.status, // 传入任务状态
                                        scene = scene.element, // 传入场景信息
                                        diffInSeconds = elapsedSeconds, // 传入时间差（秒）
                                        estimatedWaitingTime = offlineModel.estimatedWaitingTime, // 从offlineModel获取预计等待时间
                                        reqKey = offlineModel.reqKey, // 从offlineModel获取请求键值
                                        reqJson = offlineModel.reqJson, // 从offlineModel获取请求JSON数据
                                        shouldShowAigcOfflineTips = element.shouldShowAigcOfflineTips(), // 传入是否显示离线提示信息
                                        awemeAigcOfflineService = offlineModel // 传入离线AIGC模型
                                    )
                                }
                            }
                        }
                    }
                }
                AigcTaskStatus.COMPLETE -> {
                    val draft = CoroutineLauncher.withContext(
                        AppDispatchers.io,
                        DraftFragmentClickLambda(`this$0`, `$draft`, null)
                    ) as AwemeDraft?
                    // 带倒计时特效且倒计时视频存在时跳过检查
                    if (!(draft?.draftModel?.aigcOfflineModel?.isAttachCountdownEffect ?: false) || !(draft?.draftModel?.aigcOfflineModel?.isCountDownVideoPresent ?: false)) {
                        if (`this$0`.context != null) {
                            CoroutineLauncher.withContext(
                                AppDispatchers.io,
                                DraftFragmentCheckContinuation(`this$0`, `$draft`, null)
                            )
                        }
                    }
                    // After a completed task, the sticker draft is updated whether or not the
                    // check ran.
                    updateSticker()
                }
            }
        } else {
            updateSticker()
        }
        TraceLogger.end("DraftFragment@975a.onClickItem$1")
    }

    // 更新贴纸相关信息
    private suspend fun updateSticker() {
        // A missing arguments bundle makes the star_atlas_object value null rather than failing.
        `this$0`.getViewModel().updateStickerDraft(
            `$draft`, // 草稿详情
            `this$0`.backPressHandler, // 获取返回按钮处理器
            `this$0`.context, // 获取 Fragment 的上下文
            `this$0`.arguments?.getString("star_atlas_object"), // 获取 Fragment 的参数 "star_atlas_object" 的值
            `this$0`.enteredFromSubOnlyVideos // 是否从子视频进入
        )
    }
}
