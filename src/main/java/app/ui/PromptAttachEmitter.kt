/*
 * Emits an attach event carrying the holder's current item, its adapter position and true.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class PromptAttachEmitter(
    private val holder: BaseViewHolder4,
    private val adapter: ItemListAdapter2
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PromptAdapter@8f9.onViewAttachedToWindow\$1")
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition can be -1 or out of date after list changes, so out-of-range
        // values emit nothing instead of indexing the list.
        if (position < 0 || position >= adapter.items.size) {
            TraceLogger.end("PromptAdapter@8f9.onViewAttachedToWindow\$1")
            return
        }
        adapter.eventSource.itemAttachEvents().emit(
            ValueTriple(ListProtector.get(adapter.items, position), position, true)
        )
        TraceLogger.end("PromptAdapter@8f9.onViewAttachedToWindow\$1")
    }
}
