/*
 * Declares the contract for a source of chat notice prompts: a listener callback, four typed
 * prompt sets, per-prompt read, removal and dismissal, and bulk updates from events and request
 * outputs.
 */
package app.ui

interface ChatNoticeDataSource {
    fun setListener(callback: (IPrompt, String?, Boolean) -> Unit)
    fun clear4()
    fun getChatType(): Int
    fun setDelay(delay: Long)

    fun getFirstItems(): PromptSet<SheetPrompt>
    fun getSecondItems(): PromptSet<PassivePrompt>
    fun getThirdItems(): PromptSet<ChatRequestItemA>
    fun getFourthItems(): PromptSet<ChatRequestItemB>

    fun setRead(item: IPrompt, read: Boolean)
    fun remove(item: IPrompt)
    fun dismiss(noticeType: ChatNoticeEvent)

    /**
     * Suspending, so callers must be in a coroutine; the prompt's Boolean outcome is left to
     * implementations.
     */
    suspend fun checkAndRecord(prompt: IPrompt, noticeType: Long?, eventFlag: Long): Boolean

    fun updateItems(items: List<ChatNoticeEvent>)
    fun updateRequestItems(items: List<ChatNoticeChatItemOutput2>)
}
