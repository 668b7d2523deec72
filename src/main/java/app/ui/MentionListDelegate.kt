/*
 * Implements MentionListDataSource2 by delegating to a MentionInputFragment held in viewState.
 * LiveData properties come straight from the fragment, while list changes go to its nullable
 * mentionViewModel. When that view model is null, every mutation method does nothing and
 * mentionPairs returns null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

class MentionListDelegate : MentionListDataSource2 {

    var options = MentionListOptions()

    /**
     * The fragment reads options when the factory lambda runs, so options set after the fragment
     * is built never reach it.
     */
    val viewState by LazyFactory2.lazyOf { MentionInputFragment(options) }

    override val mentionListLive: androidx.lifecycle.MutableLiveData<MentionPanelBuilder>
        get() = viewState.mentionListLiveData

    override val mentionPairs: MutableList<Pair<MentionDataItem, MentionDataItem>>?
        get() = viewState.mentionViewModel?.mentionPairs

    override val searchLive: androidx.lifecycle.MutableLiveData<String>
        get() = viewState.searchLive

    override val loadingLive: androidx.lifecycle.MutableLiveData<MentionPanelState>
        get() = viewState.stateLiveData

    override fun setMentionList(list: MutableList<MentionDataItem>) {
        viewState.mentionViewModel?.onListReplaced(list)
    }

    override fun insertMention(index: Int, mentionUser: MentionDataItem) {
        viewState.mentionViewModel?.onItemInserted(index, mentionUser)
    }

    override fun updateMentions(list: MutableList<MentionDataItem>, s: Boolean) {
        viewState.mentionViewModel?.onListChanged(list, s)
    }

    override fun refreshMentions(enabled: Boolean, s: MutableList<MentionDataItem>) {
        viewState.mentionViewModel?.onSelectionChanged(enabled, s)
    }

    override fun setMentionStateItem(state: MentionPanelState, item: MentionDataItem) {
        viewState.mentionViewModel?.onItemUpdated(state, item)
    }
}
