/*
 * Shows a bottom action sheet of options for one comment in a subscriber space detail list. When
 * invoked with a host and a one-shot comment event, it offers copy and delete if the comment's
 * author matches the post's author, and report otherwise, in the host fragment's child fragment
 * manager.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function2

class CommentMoreMenuHandler(
    private val assem: SubSpaceDetailListAssem
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val host = p1 as AssemHost?
        val comment = (p2 as OneShot<*>?)?.`value` as CommentItem4? ?: return
        val fragmentManager = host?.fragment?.childFragmentManager ?: return
        val commentUid = comment.commentItem.userInfo?.secUid
        val postUid = assem.defaultSource?.author?.secUid
        // Both uids may be null, and two nulls compare equal, so such a comment gets the copy and
        // delete sheet.
        if (commentUid == postUid) {
            BottomActionSheet()
                .addOptions(SortableItem().setTitle(R.string.nl5)
                                .setClickHandler(DetailCopyTextAction(assem, comment)),
                            SortableItem().setTitle(R.string.prb)
                                .setClickHandler(DeleteCommentDialogAction(assem, comment)))
                .setTitle(R.string.pra)
                .build()
                .show(fragmentManager, "sub_space_comment_more")
        } else {
            // Uses the same fragment tag as the first sheet.
            BottomActionSheet()
                .addOptions(SortableItem().setTitle(R.string.vwg)
                                .setClickHandler(ReportCommentAction(assem, comment)))
                .setTitle(R.string.pra)
                .build()
                .show(fragmentManager, "sub_space_comment_more")
        }
    }
}
