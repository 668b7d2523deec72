/*
 * Handles the send tap in a PGC subspace comment editor, debounced at 300 ms. It reads the editor
 * text, replies to a cached comment or posts on the cached space post, and then clears the comment
 * view.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdk.chatroom.api.AtWithIndex
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem

class PgcSpaceCommentSendClickListener(val editorAssem: FakeSubSpaceEditorAssem) : DebouncedClickListener(300L) {
    override fun onDebouncedClick(view: View?) {
        if (view != null) {
            val vm = editorAssem.getDetailViewModel()
            val editable = vm.getEditable()
            if (editable != null) {
                val text = editable.toString()
                val replyToId = vm.getSourceCache()?.replyToId
                // Mentions are looked up by reply target; with no target or no entry the list is
                // empty, never null.
                val list: List<AtWithIndex> = (if (replyToId != null) vm.getSourceCache()?.atUsersMap?.get(replyToId) else null) ?: ArrayList()
                val item = vm.getSourceCache()?.replyComment
                val spacePost = vm.getSourceCache()?.spacePost
                if (spacePost != null) {
                    if (item != null) {
                        // Replies only when the stored reply target still matches the cached
                        // comment's id; otherwise the text is posted on the space post.
                        if (vm.getSourceCache()?.replyToId == item.commentId) {
                            vm.replyTo(item, text, list)
                        } else {
                            vm.submitComment(text, list, spacePost)
                        }
                    } else {
                        vm.submitComment(text, list, spacePost)
                    }
                    // Dropping the cached reply comment makes the next send a plain post unless a
                    // new reply comment is set.
                    vm.getSourceCache()?.replyComment = null
                }
            }
            (editorAssem.commentView.value as TextView).setText("")
        }
    }
}
