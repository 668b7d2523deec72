/*
 * Receives the result of fetching effects by id and turns it into the sticker list of an
 * OriginalStickerViewModel. Page 0 starts a fresh list that opens with the model's original
 * sticker. A later page is appended to the current list and capped at ten new effects. Any fetched
 * effect whose id matches the original sticker is dropped, so that sticker appears only once. The
 * list is then published, the model is notified and pageIndex is advanced; onFail does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.original.OriginalStickerViewModel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse

class EffectListFetchListener3(
    private val model: OriginalStickerViewModel
) : IFetchEffectListByIdsListener {

    override fun onSuccess(response: Any?) {
        // The response must be an EffectListResponse; null or any other type makes this cast
        // throw.
        var effects = (response as EffectListResponse).data

        model.loadingState.setValue(LoadingState5.NONE)

        val isFirstPage = model.pageIndex == 0
        // Works on a copy so the list held by stickerList is not changed before setValue publishes
        // the new one.
        val currentList = model.stickerList.value?.let { ArrayList(it) } ?: ArrayList()

        if (isFirstPage) {
            currentList.clear()
        } else if (effects.size > 10) {
            effects = effects.subList(0, 10)
        }

        val newEffects = ArrayList<Effect>()

        if (isFirstPage) {
            newEffects.add(model.originalSticker)
        }

        effects.forEach { effect ->
            if (effect.effect_id != model.originalSticker.effect_id) {
                newEffects.add(effect)
            }
        }

        currentList.addAll(newEffects)

        model.stickerList.setValue(currentList)
        model.onStickerListUpdated(currentList)
        // Incremented after publishing, so the next response is treated as a later page and
        // appended.
        model.pageIndex++
    }

    override fun onFail(error: ExceptionResult?) {
        // no-op
    }
}
