/*
 * Emits a detach event with the holder's last bound item, position -1 and false. A holder with no
 * item emits nothing.
 */
package app.ui

internal class PromptDetachEmitter(
    private val holder: BaseViewHolder4,
    private val adapter: ItemListAdapter2
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PromptAdapter@8f9.onViewDetachedFromWindow\$1")
        val data = holder.item ?: run {
            TraceLogger.end("PromptAdapter@8f9.onViewDetachedFromWindow\$1")
            return
        }
        adapter.eventSource.itemAttachEvents().emit(
            ValueTriple(data, -1, false)
        )
        TraceLogger.end("PromptAdapter@8f9.onViewDetachedFromWindow\$1")
    }
}
