/*
 * Adapts the effect panel's callback interface to the search fragment. Click, check and show
 * events look up the matching item in the fragment's state by key. They attach its keyword and
 * whether the effect's index lies in the visible range, then forward to the fragment's callbacks.
 * Most other hooks do nothing or return fixed answers, and search text checks go to onSearchQuery.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel

class EffectSearchPanelListener(
    private val fragment: EffectSearchFragment2
) : EffectPanelCallback {
    override fun getEffectsByKeyword(unused: Int, keyword: String?): List<EffectModel>? = null

    override fun onEffectPointsLoaded(keyword: String?, points: List<EffectPointModel>) {}

    override fun onEffectSearched(
        effectModel: EffectModel,
        context: String?,
        selected: Boolean,
        searchModel: EffectSearchModel
    ) {
    }

    override fun onSearchError(state: SelectedTabState) {}

    override fun onSearchReset() {}

    override fun onEffectDownloaded(effectModel: EffectModel) {}

    override fun onSearchCleared() {}

    override fun onSearchEnd() {}

    override fun onKeywordChanged(search: String, show: Boolean) {}

    override fun onEffectRemoved(effectModel: EffectModel) {}

    override fun onEffectFailedToDownload(index: Int, effectModel: EffectModel) {}

    override fun onPanelShow() = Unit
    override fun onPanelDismiss() = Unit
    /**
     * The callback receives the passed index, while the on-screen flag uses effectModel.index;
     * with no range yet the flag is false.
     */
    override fun onEffectClick(effectModel: EffectModel, index: Int, isMultiTabGroup: Boolean): Boolean {
        val effectItem = fragment.stateFlow().state.effectList?.find {
            it.model?.key == effectModel.key
        }
        return fragment.callbacks().onEffectClick(
            effectModel,
            index,
            isMultiTabGroup,
            effectItem?.keyword,
            fragment.visibleRange?.contains(effectModel.index) == true
        )
    }

    override fun onEffectCheck(effectModel: EffectModel): Boolean {
        val effectItem = fragment.stateFlow().state.effectList?.firstOrNull {
            it.model?.key == effectModel.key
        }
        return fragment.callbacks().onEffectCheck(
            effectModel,
            effectModel.index,
            effectItem?.keyword,
            fragment.visibleRange?.contains(effectModel.index) == true
        )
    }

    /**
     * The keyword lookup happens now, but the callback waits for a visible range, so an early show
     * event is sent later or, if the range is still null after posting, not at all.
     */
    override fun onEffectShow(index: Int, effectModel: EffectModel) {
        val effectItem = fragment.stateFlow().state.effectList?.firstOrNull {
            it.model?.key == effectModel.key
        }
        fragment.whenRangeReady {
            fragment.callbacks().onEffectShow(
                effectModel,
                index,
                effectItem?.keyword,
                it.contains(effectModel.index)
            )
        }
    }

    /**
     * Validity, enablement, search, selectability and dropping are always allowed here, and no
     * error is reported.
     */
    override fun isEffectValid(effectModel: EffectModel): Boolean = true
    override fun shouldSearch(search: String): Boolean =
        fragment.callbacks().onSearchQuery(search)

    override fun isEffectEnabled(effectModel: EffectModel): Boolean = true
    override fun isSearchEnabled(): Boolean = true
    override fun hasError(): Boolean = false
    override fun isSelectable(index: Int): Boolean = true
    override fun canDrop(from: Int, to: Int): Boolean = true
    /**
     * Unknown keys return silently; a match means the model's key equalled the non-null key, so
     * its model was non-null when found.
     */
    override fun selectEffectByKey(key: String) {
        val effectItem = fragment.stateFlow().state.effectList?.find {
            it.model?.key == key
        } ?: return
        // State is read again when the block runs, so canSelectEffect reflects panel visibility or
        // multi-select at that moment; it fills onEffectClick's third argument.
        fragment.whenRangeReady {
            val canSelectEffect = fragment.stateFlow().state.panelVisible == true || fragment.stateFlow().state.config.isMultiSelect
            fragment.callbacks().onEffectClick(
                effectItem.model!!,
                effectItem.model!!.index,
                canSelectEffect,
                effectItem.keyword,
                it.contains(effectItem.model!!.index) == true
            )
        }
    }
}
