/*
 * Observes display alias changes and, when the alias belongs to the current item's author, pushes
 * it into the author info view model state.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

class AuthorStateObserver(val assem: VideoAuthorInfoRelationAssem, ) : Observer<DisplayAlias?> {
    override fun onChanged(t: DisplayAlias?) {
        if ((ItemParamsProvider.getItem(assem) as VideoItemParams).aweme.getAuthorUid().equals(t!!.uid)) {
            val model = assem.getAuthorInfoViewModel()
            val alias = t.alias
            val params = ItemParamsProvider.getItem(assem) as VideoItemParams
            // setState applies withDisplayAlias using item params read again from the provider.
            model.setState { withDisplayAlias(params, alias) }
        }
    }
}
