/*
 * Fills a comment options dialog builder with two actions, each labelled from a string resource:
 * index 0 pins the comment through PinAction, and index 1 runs CommentOptionSecondAction. The view
 * model is kept only as the lifecycle owner passed to PinAction.
 */
package app.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentListAssemVM
import com.ss.android.ugc.aweme.feed.model.Aweme

class CommentOptionsAction(
    val resources: Resources,
    vm: CommentListAssemVM,
    val comment: Comment,
    val commentHost: CommentLoadCallback2,
    val aweme: Aweme,
    val onCommentChanged: (Comment?) -> Unit,
    val listState: ListState11<DiffItem2>?,
    val fragment: Fragment,
    val commentId: String
) : Function1<DialogBuilder6, Unit> {
    val lifecycleOwner: LifecycleOwner = vm
    override operator fun invoke(builder: DialogBuilder6) {
        builder.cancelable = true
        // PinAction receives the list state, fragment and onCommentChanged so it can update the
        // list and report the pinned comment.
        builder.addAction(
            0,
            resources.getString(com.ss.android.ugc.tiktok.lite.R.string.f7t),
            PinAction(lifecycleOwner, comment, commentHost, aweme, onCommentChanged, listState, fragment, commentId)
        )
        builder.addAction(
            1,
            resources.getString(com.ss.android.ugc.tiktok.lite.R.string.f7s),
            CommentOptionSecondAction(commentId, aweme)
        )
    }
}
