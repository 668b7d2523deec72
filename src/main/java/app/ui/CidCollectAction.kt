/*
 * Collects comment ids of type 0 or 1 that pass CidChecker under one tracker label, clearing them
 * when the label changes, and runs the callback once six are held.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

class CidCollectAction(
    val cid: String?,
    val comment: Comment?,
    val tracker: CommentTracker,
    val callback: (() -> Unit)?
) : Function0<Unit> {

    override fun invoke(): Unit {
        if (cid == null || comment == null) return

        if (tracker.label != cid) {
            tracker.collectedCids.clear()
        }
        tracker.label = cid
        if (tracker.collectedCids.size < 6) {
            val commentType = comment.commentType
            val srcCidStr = comment.cid
            if (srcCidStr != null) {
                if (CidChecker.isValid(srcCidStr) && (commentType == 1 || commentType == 0)) {
                    tracker.collectedCids.add(srcCidStr)
                }
            }

            // This check sits inside the under-six branch, so the callback runs only on the call
            // whose add reaches six.
            if (tracker.collectedCids.size >= 6) {
                callback?.invoke()
            }
        }
    }
}
