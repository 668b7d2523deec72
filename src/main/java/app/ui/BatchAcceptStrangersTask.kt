package app.ui

/**
 * 批量接受陌生人任务
 *
 * @property model 消息请求模型
 * @property strangers 陌生人列表
 * @property options 分类选项
 * @property callback 结果回调
 */
class BatchAcceptStrangersTask(
    val model: MessageRequestModelImpl,
    val strangers: List<Pair<Long, String>>,
    val options: CategoryOption?,
    val callback: RequestCallback<List<String>>
) {
    /**
     * 执行批量接受陌生人操作
     */
    suspend fun batchAcceptStrangers() {
        // Sends every pair in one request, with no chunking or pause between requests.
        model.postChatStrangeUnlimit2(strangers, options, callback, PushMode.DEFAULT)
    }
}
