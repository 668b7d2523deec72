/*
 * Forwards a quick comment trigger to the assem, ignoring triggers whose aid differs from the
 * awemeId this callback was built for.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem

class QuickCommentAssemCallback(
    private val awemeId: String,
    private val assem: VideoQuickCommentAssem
) : Function2<String?, QuickCommentTrigger, Unit> {
    override fun invoke(aid: String?, trigger: QuickCommentTrigger) {
        if (awemeId == aid) {
            assem.handleQuickCommentTrigger(false, trigger)
        }
    }
}
