/*
 * Applies a digg update event to the comment anchor's view model. It writes the new digg count and
 * digged flag into the current comment and into the comment inside the current aweme's search
 * info. It then passes both back through setState and notifies the photo and video holder
 * abilities.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.ISearchPhotoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility

class CommentDiggEventHandler(val assem: SearchVideoPhotoCommentAnchorAssem) : TypedEventHandler {
    override fun getType(): Class<DiggUpdateEvent> {
        return DiggUpdateEvent::class.java
    }

    override fun handle(event: Any) {
        val evt = event as DiggUpdateEvent
        // When the flag is on, events for any other cid are dropped; a null current comment
        // compares as an empty cid.
        if (BooleanFlagZ.isFlagEnabled()) {
            val curComment = assem.commentAnchorVM.state.comment
            val curCommentCid = curComment?.cid ?: ""
            if (evt.cid != curCommentCid) {
                return
            }
        }
        var comment = assem.commentAnchorVM.state.comment
        comment?.let {
            it.diggCount = evt.diggCount
            it.userDigged = evt.userDigged
        }
        var aweme = assem.commentAnchorVM.state.curAweme
        aweme?.searchInfo?.searchOutreachDataStruct?.comment?.let {
            it.diggCount = evt.diggCount
            it.userDigged = evt.userDigged
        }
        // The fields were changed in place above, so these copies hand the same objects back
        // through setState.
        if (comment != null) {
            assem.commentAnchorVM.setState { copy(comment = comment) }
        }
        if (aweme != null) {
            assem.commentAnchorVM.setState { copy(curAweme = aweme) }
        }
        (assem.photoAbilityDelegate.getValue() as ISearchPhotoHolderAbility?)?.onDiggUpdated(evt.userDigged, evt.diggCount)
        (assem.videoAbilityDelegate.getValue() as ISearchVideoHolderAbility?)?.onDiggUpdated(evt.userDigged, evt.diggCount)
    }
}
