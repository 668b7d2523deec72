/*
 * Observes Aweme updates. When an update's aid equals that of the aweme in the assem's current
 * item params, it clears lastMutualUsers, copies the update's interactionTagInfo onto the held
 * aweme and rebinds its interaction tags.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class AuthorInfoObserver<T> (val assem: VideoAuthorInfoRelationAssem) : Observer<T> {
    
    override fun onChanged(t: T) {
        val value = t as Aweme?
        if (value != null) {
            val currentAid = value.aid
            val paramsAid = (ItemParamsProvider.getParams(assem) as VideoItemParams).aweme?.aid

            // Two null aids also count as equal.
            if (currentAid == paramsAid) {
                assem.lastMutualUsers = null

                val currentAweme = (assem.itemHolder?.params as VideoItemParams).aweme

                if (currentAweme != null) {
                    currentAweme.interactionTagInfo = value.interactionTagInfo
                    assem.bindInteractionTags(currentAweme)
                }
            }
        }
    }
}
