/*
 * Clears the one-shot comment guide flag when the signed-in user is deletedUid and at least one
 * target uid differs from it. When there is no signed-in uid, the call has no effect.
 */
package app.ui

object CommentDeleteGuideHelper {
    private const val KEY_GUIDE_COMMENT_ON_DELETE_OR_REPORT =
        "guide_comment_on_delete_or_report"

    @JvmStatic
    fun consumeCommentGuide(deletedUid: String, targetUids: List<String?>) {
        val currentUid = CurrentUserHolder2.getCurrentUid() ?: return

        for (receiverUid in targetUids) {
            if (currentUid != deletedUid) continue
            if (currentUid == receiverUid) continue
            if (!GuideFlags.get(KEY_GUIDE_COMMENT_ON_DELETE_OR_REPORT)) continue

            // Checked again under the lock so the flag is cleared only once.
            val consumed = synchronized(this) {
                if (!GuideFlags.get(KEY_GUIDE_COMMENT_ON_DELETE_OR_REPORT)) {
                    false
                } else {
                    GuideFlags.set(KEY_GUIDE_COMMENT_ON_DELETE_OR_REPORT, null)
                    true
                }
            }
            if (!consumed) continue

            // Once the flag has been cleared there is nothing left to do for the remaining
            // targets.
            break

        }
    }
}
