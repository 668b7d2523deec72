/*
 * Checks whether a comment sticker is favorited, then runs a CommentStickerClickAction on the main
 * dispatcher. The action gets that flag with the given map, holder, struct and view, and the whole
 * call sits between trace begin and end calls.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun commentStickerBindCoroutine(
    struct: CommentStickerStruct,
    map: Map<String, String>,
    host: CommentMediaHolder,
    view: View,
) {
    TraceLogger.begin(
        "CommentImageComponent@3874.bindCommentSticker\$3\$onComplete\$2\$1"
    )
    // Gives false instead of failing when the sticker id is null or no store helper is available.
    val isFavorite = struct.id?.let {
        IStickerStoreHelper.Companion.stickerStoreHelper?.isStickerFavorited(it)
    } ?: false
    withContext(
        Dispatchers.Main,
        CommentStickerClickAction(map, host, struct, view, isFavorite, null)
    )
    TraceLogger.end(
        "CommentImageComponent@3874.bindCommentSticker\$3\$onComplete\$2\$1"
    )
}
