/*
 * Two-argument function with the same effect as AuthorInfoObserver, fed a one-shot update. A null
 * update or value does nothing. A matching aid clears lastMutualUsers and rebinds the held aweme's
 * interaction tags using the update's interactionTagInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.Lambda

class AuthorInfoRelationLambda : Lambda<Unit>(2), Function2<VideoAuthorInfoRelationAssem, OneShot<Aweme>?, Unit> {
    
    override fun invoke(author: VideoAuthorInfoRelationAssem, update: OneShot<Aweme>?) {
        update?.value?.let { correctItem ->
            val currentItemId = (ItemParamsProvider.getParams(author) as VideoItemParams).aweme?.aid
            val updatedItemId = correctItem.aid
            
            if (updatedItemId == currentItemId) {
                author.lastMutualUsers = null
                val value = (author.itemHolder?.params as VideoItemParams).aweme
                if (value != null) {
                    // Only the tag info is copied, and the held aweme object stays in place.
                    value.interactionTagInfo = correctItem.interactionTagInfo
                    author.bindInteractionTags(value)
                }
            }
        }
    }
}
