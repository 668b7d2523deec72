package app.ui

/**
 * 接受陌生人任务
 *
 * @property model 消息请求模型
 * @property stranger 陌生人信息 Pair<用户ID, 会话ID>
 * @property options 分类选项
 * @property callback 结果回调
 */
class AcceptStrangerTask(
    val model: MessageRequestModelImpl,
    val stranger: Pair<Long, String>,
    val options: CategoryOption?,
    val callback: RequestCallback<List<String>>
) {
    /**
     * 执行接受陌生人操作
     */
    suspend fun acceptStranger() {
        // Wraps the one pair in a single-element list so that a lone stranger goes through the
        // same batch request.
        val list = listOf(stranger)
        model.postChatStrangeUnlimit2(list, options, callback, PushMode.DEFAULT)
    }
}
