/*
 * Opens the AI chat page in a coroutine. It first fetches the image for urlModel and content on
 * the worker dispatcher. It then logs the time elapsed since startTime, and finally runs the
 * page-entry step with the fetched result. The constructor arguments pass straight into these two
 * steps, and each step suspends until done.
 */
package app.ui

import android.content.Context
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * 使用协程跳转到 AI 对话页
 * 
 * @property startTime 开始时间戳，用于计算耗时
 * @property imageShareHelper 用于根据 URL 模型获取图片结果
 * @property urlModel 图片 URL 模型
 * @property content 与图片一同传入的文本
 * @property transmitContext 传给跳转任务的上下文
 * @property params 传给跳转任务的参数
 * @property context 上下文对象
 * @property callback Activity 结果回调
 */
class EnterAiChatCoroutine(
    private val startTime: Long,
    private val imageShareHelper: ImageShareHelper,
    private val urlModel: UrlModel,
    private val content: String,
    private val transmitContext: TransmitContext,
    private val params: EnterAIChatParams,
    private val context: Context,
    private val callback: OnActivityResultCallback?
) {
    /**
     * 使用协程方式跳转到 AI 对话页
     * 
     * 该方法会：
     * 1. 在 workerDispatcher 上获取图片结果
     * 2. 记录耗时日志
     * 3. 切换调度器后启动 AI 聊天页面
     */
    suspend fun enterAiChatPage() {
        TraceLogger.begin("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1")
        val ioDispatcher = CoroutineDispatchers.workerDispatcher
        // Suspends until fetchImage returns, so the duration logged below includes image
        // retrieval.
        val imageResult = CoroutineLauncher6.runWithContext(ioDispatcher) {
            TraceLogger.begin("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1\$result\$1")
            val fetchedImage = imageShareHelper.fetchImage(urlModel, content)
            TraceLogger.end("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1\$result\$1")
            fetchedImage
        }
        // startTime must come from the same clock as System.currentTimeMillis; startTime 1000 and
        // now 1350 log duration = 350.
        val elapsedTime = System.currentTimeMillis() - startTime
        ToolsLog.info(
            AiPhotoCommentLog.instance.tag,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("AIPhotoCommentHelper -> enterAIChatPage: launchFromComment；duration = ")
                    .append(elapsedTime)
            )
        )
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val ioDispatcher2 = IoDispatcher.instance
        // The entry step gets the fetched image together with the same startTime; its last
        // argument is null.
        val enterAiChatPageAction = EnterAiChatPageCoroutine(
            transmitContext, 
            imageResult, 
            params, 
            context, 
            callback, 
            startTime,
            null
        )
        // Runs the entry step on IoDispatcher.instance and suspends until it completes, so the
        // trace end follows it.
        CoroutineLauncher6.runWithContext(ioDispatcher2, enterAiChatPageAction)
        TraceLogger.end("AIPhotoCommentHelperKt@1fb1.enterAIChatPage\$1")
    }
}
