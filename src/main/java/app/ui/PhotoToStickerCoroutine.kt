/*
 * Requests a sticker for the comment by parsing its cid to a long and calling CommentApiV2. It
 * then switches to Dispatchers.Main to run either PhotoToStickerSuccessJob with the response or
 * PhotoToStickerErrorJob with the thrown error.
 */
package app.ui

import android.app.Activity

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PhotoToStickerHelper.clickPhotoToSticker 中启动的协程：按评论 id 请求贴纸，
 * 再在主线程上分别处理成功和失败。
 */
suspend fun clickPhotoToSticker(comment: Comment, activity: Activity, extra: PhotoToStickerExtra) {
    TraceSection.begin("PhotoToStickerHelper@6846.clickPhotoToSticker\$2")
    // runCatching captures a throw from the cid parse as well as from the request, so exactly one
    // of the two branches below runs.
    val result = runCatching {
        CommentApiV2.fetchPhotoToSticker(CastLongProtector.parseLong(comment.cid))
    }
    // 解析响应成功 → 回到主线程处理成功逻辑
    result.onSuccess { response ->
        withContext(Dispatchers.Main, PhotoToStickerSuccessJob(response, activity, extra, comment))
    }
    // 请求失败 → 回到主线程处理错误逻辑
    result.onFailure { error ->
        withContext(Dispatchers.Main, PhotoToStickerErrorJob(error, extra, activity, comment))
    }
    // This is reached only after the chosen main-thread job returns, because withContext suspends
    // until it finishes.
    TraceSection.end("PhotoToStickerHelper@6846.clickPhotoToSticker\$2")
}
