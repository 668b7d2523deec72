/*
 * After a 500 ms delay, sends a view-comment event with enter_method "show" for the anchor's
 * current aweme and comment. It then clears hasLogged, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoPhotoCommentAnchorAssem

suspend fun SearchVideoPhotoCommentAnchorAssem.recordViewShow() {
    TraceSection.begin("SearchVideoPhotoCommentAnchorAssem@43e1.recordViewShow\$1")
    // Waits briefly before reporting the show event.
    DelayHelper.delay(500)
    // State is read only after the delay, so the event reflects the anchor's state at send time.
    val requestId = searchId
    val context = ViewModelUtils.getRawFragmentViewModelContext(itemView)
    val photoState = commentAnchorVM.state as SearchPhotoCommentState
    val aweme = photoState.curAweme
    val comment = photoState.comment
    // If either is null no event is sent, but hasLogged is still reset.
    if (aweme != null && comment != null) {
        val event = ViewCommentEvent(comment, aweme)
        SearchEventParamFiller.fillSearchEventParams(event, photoState.curAweme, requestId, context)
        event.addParam("enter_method", "show")
        event.send()
    }
    hasLogged = false
    TraceSection.end("SearchVideoPhotoCommentAnchorAssem@43e1.recordViewShow\$1")
}
