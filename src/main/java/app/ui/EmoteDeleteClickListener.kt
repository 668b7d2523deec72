/*
 * Removes a preview emote when its delete control is clicked, then keeps the hosting preview
 * dialog in step. The click first drops the matching item from the owning adapter's items, matched
 * by local file path. If a dialog fragment is attached, it logs a delete event tagged with the
 * preview's log info. It then rebuilds the fragment's media list from the emote adapter, pushes
 * that list to the pager adapter and repairs the selection. The removal has to come before the
 * rebuild, because the rebuild copies whatever items remain.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.preview.PreviewImageDialogFragment
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 表情删除点击监听器
 */
class EmoteDeleteClickListener(
    val owner: EmotePreviewAdapter2,
    val model: LiveSubMediaModel?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 按本地路径查找并移除该项
        if (model != null) {
            // Only the first item whose local path equals the model's is handled. A null model
            // skips removal, but the event and resync below still run.
            val size = owner.items.size
            for (i in 0 until size) {
                if (ListProtector.get(owner.items, i).fileLocalUriPath == model.fileLocalUriPath) {
                    if (i != -1) {
                        owner.notifyItemRemoved(i)
                        owner.items.remove(model)
                    }
                    break
                }
            }
        }

        // 上报事件
        val fragment: PreviewImageDialogFragment? = owner.fragment
        if (fragment != null) {
            val currentModel = model

            val event = LiveEventFactory.createEvent("livesdk_emote_preedit_page_delete")

            // 添加预览参数
            val previewParams = fragment.previewParams
            if (previewParams != null) {
                val params = previewParams.logInfo
                if (params != null) {
                    for (entry in params.entries) {
                        val key = entry.key
                        val value = entry.value
                        event.putValue(value.toString(), key)
                    }
                }
            }

            event.eventLogger()

            // 更新列表
            fragment.mediaList.clear()
            fragment.mediaList.addAll(fragment.emoteAdapter.items)
            fragment.adapter.setData(fragment.mediaList)

            // When the deleted item was the selected one, the item now at the pager's current
            // index becomes selected. For example, with the pager on index 1, entry 1 of the
            // shortened list is chosen. If that index is out of range, the selection is left
            // unchanged.
            if (fragment.selectedModel == currentModel) {
                // 选中当前页对应的项
                val index = fragment.viewPager.currentItem
                val nextModel = ListUtils17.getItemAt(
                    index,
                    fragment.mediaList
                )
                if (nextModel != null) {
                    fragment.selectedModel = nextModel
                    fragment.emoteAdapter.selectModel(nextModel)
                }
            } else {
                if (fragment.mediaList.size == 1) {
                    fragment.emoteAdapter.notifyItemChanged(0)
                } else {
                    fragment.scrollToMedia(fragment.selectedModel)
                }
            }

            // Once the last item is gone, no selection remains.
            if (fragment.mediaList.size == 0) {
                fragment.selectedModel = null
            }
        }
    }
}
