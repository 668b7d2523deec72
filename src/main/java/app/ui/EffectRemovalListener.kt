/*
 * Removes a favorite effect from the local list once the fetch-by-ids request answers. It then
 * saves the list and clears that effect's pending-request entry. Both success and failure remove
 * an effect.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse
import com.ss.android.ugc.effectmanager.effect.model.net.FetchFavoriteListResponse
import effect.favorite.EffectFavoriteRepository

class EffectRemovalListener(
    private val effects: MutableList<Effect>,
    private val effect: Effect,
    private val repository: EffectFavoriteRepository,
    private val favoriteResponse: FetchFavoriteListResponse
) : IFetchEffectListByIdsListener {
    override fun onSuccess(response: EffectListResponse?) {
        // If the response has data, the id of its first effect picks the matching list entry. With
        // no match or no data, the passed effect is removed instead.
        val effectToRemove = if (response?.data != null && response.data.isNotEmpty()) {
            effects.find { it.effectId == ListProtector.get(response.data, 0).effectId } ?: effect
        } else {
            effect
        }
        // MutableList.remove drops only the first equal element and does nothing if there is none.
        effects.remove(effectToRemove)
        repository.saveFavoriteList(favoriteResponse, effects)
        // The pending entry is keyed by the id of the removed effect, which can differ from the
        // passed effect's id.
        repository.pendingRequests.remove(effectToRemove.effectId)
    }

    override fun onFail(result: ExceptionResult) {
        effects.remove(effect)
        repository.saveFavoriteList(favoriteResponse, effects)
        repository.pendingRequests.remove(effect.effectId)
    }
}
