/*
 * On subscribe, hands rendering of the draft and its text lists to NoticeBoardDialog.renderDraft
 * on TaskRunner, with the emitter receiving the result.
 */
package app.ui

/**
 * 草稿订阅源：订阅时把上游、文本列表、发射器和草稿交给任务执行。
 */
class DraftSource<T>(
    val upstream: NoticeBoardDialog,
    val texts: List<TextItem17>,
    val extraTexts: List<TextItem17>,
    val draft: DraftItem
) : ResponseSource<T> {

    override fun subscribe(emitter: ResponseEmitter) {
        // The emitter must be a DraftResponseEmitter, or this cast throws before any task is
        // queued.
        val resultEmitter = emitter as DraftResponseEmitter
        TaskRunner.execute(Runnable {
            upstream.renderDraft(texts, extraTexts, resultEmitter, draft)
        })
    }
}
