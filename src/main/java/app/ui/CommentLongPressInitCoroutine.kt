/*
 * Looks up the sticker id on the fragment's comment and asks the sticker store helper to check it.
 * It then hands the boolean to a setup continuation run on MainDispatcher, all inside one trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

class CommentLongPressInitCoroutine(
    private val fragment: CommentLongPressFragment,
) {

    suspend fun execute() {
        Trace.beginSection("CommentLongPressFragment@922.onViewCreated\$2")
        val comment = fragment.comment
        val stickerId = comment?.stickerStruct?.id
        val result =
            if (stickerId != null) {
                // A missing comment, sticker, id or helper instance, or a null check result, all
                // give false.
                IStickerStoreHelper.instance()?.checkSticker(stickerId) ?: false
            } else {
                false
            }

        runWithContext(MainDispatcher, CommentLongPressSetupContinuation(fragment, result))
        Trace.endSection("CommentLongPressFragment@922.onViewCreated\$2")
    }
}
