/*
 * Copies collab info from an observed aweme onto the current item's aweme when both share the same
 * aid, then rebinds mutual friends.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class CollabInfoObserver(val assem: VideoAuthorInfoRelationAssem, ) : Observer<Aweme?> {
    override fun onChanged(t: Aweme?) {
        // A null aweme or a different aid leaves the item untouched.
        if (t != null && t.aid == (ItemParamsProvider.getItem(assem) as VideoItemParams).aweme?.aid) {
            (assem.itemHolder?.params as VideoItemParams).aweme?.let {
                it.collabInfo = t.collabInfo
                assem.bindMutualFriends(t)
            }
        }
    }
}
