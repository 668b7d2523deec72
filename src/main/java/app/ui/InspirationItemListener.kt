/*
 * Handles template resource events for one inspiration item in the slide panel. A load selects the
 * page. An error or an effect selection removes that index from the loading list. When the
 * selected index matches, the close count is reset, the text edit panel opens, and the next effect
 * is preloaded. Events are dropped while the owner is destroyed or in the background.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

class InspirationItemListener(
    val owner: ImageInspirationSlidePanelUIComponent,
    val data: InspirationItemData
) : TemplateResourceCallback {
    override fun onResourceLoaded(i: Int) {
        if (owner.isDestroyedOrBackground()) return
        owner.onPageSelected(i)
    }
    override fun onResourceError(i: Int) {
        if (owner.isDestroyedOrBackground()) return
        // The state is changed through a copied list, not by editing the current one.
        owner.dispatch { copy(resLoadingList = resLoadingList.copyAsList { remove(i) }) }
    }
    override fun onEffectSelected(i: Int, result: TemplateFontResult) {
        if (owner.isDestroyedOrBackground()) return
        owner.dispatch { copy(resLoadingList = resLoadingList.copyAsList { remove(i) }) }
        if (owner.selectedIndex == i) {
            // Opening a selection stores 0 for key_close_count in the shared repository.
            KevaStoreHolder.kevaStore.value.storeInt("key_close_count", 0)

            // 显示编辑面板
            owner.getEditStickerScene2()?.open(TextEditViewShowParams(
                { _, _ ->
                    if (!owner.isDestroyedOrBackground()) {
                        // Checked again because this callback runs later, when the owner may have
                        // been destroyed or sent to the background.
                        owner.applyTextEditWithHook(result, data)
                    }
                },
                InspirationShowParams(true, EditorSource.EDITOR, EditEntrance.EDIT_BOTTOM),
                1
            ))

            // The preload runs right after the open request, without waiting for the edit
            // callback.
            owner.preloadNextEffect()
        }
    }
}
