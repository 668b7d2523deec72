/*
 * Receives the result of an effect-list fetch and turns it into a draft restore result for a
 * suspended caller. `kind` selects the handler: 0 uses a `BaseEffectRestoreHandler` and 1 uses an
 * `ImageFilterRestoreHandler`. The untyped `continuation` and `handler` fields are cast to match
 * on every use. Each path first checks that the continuation is still active, then resumes it with
 * a single-element list holding one `DraftFileRestoreResult`. Failures carry the fetch error code
 * minus 30000, tagged "EffectPlatform". Successes carry code 0 tagged "Unknown", with a null first
 * argument instead of `R.string.hfg`.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * `continuation` must be a `CancellableContinuation4`, and `handler` must be the handler type that
 * matches `kind`, or the first cast throws `ClassCastException`. For any `kind` other than 0 or 1,
 * both callbacks do nothing and the continuation is never resumed.
 */
open class DraftEffectRestoreCallback(
    var continuation: Any,
    var handler: Any,
    val kind: Int,
) : IFetchEffectListListener {

    final override fun onFail(e: ExceptionResult) {
        when (kind) {
            0 -> onFailBaseEffect(this, e)
            1 -> onFailImageFilter(this, e)
            else -> {}
        }
    }

    final override fun onSuccess(response: Any?) {
        when (kind) {
            0 -> onSuccessBaseEffect(this, response)
            1 -> onSuccessImageFilter(this, response)
            else -> {}
        }
    }

    companion object {

        /**
         * If the continuation is no longer active, the whole path is skipped: no timeout callback,
         * no log and no resume. A late reply therefore cannot resume it a second time.
         */
        private fun onFailBaseEffect(callback: DraftEffectRestoreCallback, e: ExceptionResult) {
            if (!(callback.continuation as CancellableContinuation4).isActive) {
                return
            }
            val handler = callback.handler as BaseEffectRestoreHandler
            handler.onTimeoutCallback()
            val logSb = StringBuilderUtils.newStringBuilder()
            DraftLog.log(
                StringBuilderUtils.release(
                    logSb
                        .append("DraftBaseEffectRestoreHandler")
                        .append(" ; fileType : ")
                        .append((callback.handler as BaseEffectRestoreHandler).getFileType())
                        .append(" ; restore failed ... ; e : ")
                        .append(Log.getStackTraceString(e.exception))
                )
            )
            val continuation = callback.continuation as CancellableContinuation4
            // The fetch error code is shifted down by 30000 before it is wrapped. For example, an
            // `errorCode` of 30005 is reported as 5.
            val result: DraftFileRestoreResult = (callback.handler as BaseEffectRestoreHandler).buildResult(
                R.string.hfg,
                false,
                DraftFileRestoreException(
                    e.errorCode - 30000,
                    e.exception,
                    "EffectPlatform"
                )
            )
            // The continuation receives a list even though there is only one result, so callers
            // get the same shape from all four paths.
            val results = ListUtils9.arrayListOf(result)
            continuation.resumeWith(Result2.constructor_impl(results))
        }

        /**
         * On an image-filter fetch failure, text stickers that depend on the unrestored templates
         * are removed from the draft before the failure is reported. A sticker is removed when its
         * text template is enabled and its `templateuuid` is in `handler.templateIds`.
         */
        private fun onFailImageFilter(callback: DraftEffectRestoreCallback, e: ExceptionResult) {
            if (!(callback.continuation as CancellableContinuation4).isActive) {
                return
            }
            val handler = callback.handler as ImageFilterRestoreHandler
            val publishModel = handler.restoreContext.draft.publishModel
            val imageAlbumData: ImageAlbumData? = publishModel.imageAlbumData
            if (imageAlbumData != null) {
                val list: List<SingleImageData>? = imageAlbumData.imageList
                if (list != null) {
                    // A null album, a null image list, a null sticker info or an empty sticker
                    // list is simply skipped, so an image with no text stickers is left untouched.
                    val it = list.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            break
                        }
                        val next = it.next()
                        val stickerInfoNewEngine: ImageStickerInfoNewEngine? = next.stickerInfoNewEngine
                        if (stickerInfoNewEngine != null) {
                            val arrayList: CopyOnWriteArrayList<TextStickerModel>? =
                                stickerInfoNewEngine.textStickerModels
                            if (arrayList != null && !arrayList.isEmpty()) {
                                val it2 = arrayList.iterator()
                                while (it2.hasNext()) {
                                    val textStickerModel = it2.next() as TextStickerModel
                                    if (textStickerModel.textTemplateModel.enableTextTemplate &&
                                        handler.templateIds.contains(textStickerModel.textTemplateModel.templateuuid)
                                    ) {
                                        // Removing during iteration is allowed here because
                                        // `CopyOnWriteArrayList` iterators walk a snapshot. The
                                        // loop still visits every original element and never
                                        // throws `ConcurrentModificationException`.
                                        arrayList.remove(textStickerModel)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val logSb = StringBuilderUtils.newStringBuilder()
            val exception = e.exception
            // The log uses the literal file type 20 rather than asking the handler. A null
            // exception is appended as null instead of being formatted.
            val message = StringBuilderUtils.release(
                logSb
                    .append("DraftImageAdjustRestoreHandler")
                    .append(" ; fileType : ")
                    .append(20)
                    .append(" ; restore failed ... ; e : ")
                    .append(
                        if (exception != null) ThrowableFormatter.format(exception) else null
                    )
            )
            DraftLog.log(message)
            val continuation = callback.continuation as CancellableContinuation4
            val result: DraftFileRestoreResult = (callback.handler as ImageFilterRestoreHandler).buildResult(
                R.string.hfg,
                false,
                DraftFileRestoreException(
                    e.errorCode - 30000,
                    e.exception,
                    "EffectPlatform"
                )
            )
            val results = ListUtils9.arrayListOf(result)
            continuation.resumeWith(Result2.constructor_impl(results))
        }

        private fun onSuccessBaseEffect(callback: DraftEffectRestoreCallback, response: Any?) {
            // The cast runs before the `isActive` check, so a response that is not a `List` throws
            // even when the continuation is inactive.
            val list = response as List<*>?
            if (!(callback.continuation as CancellableContinuation4).isActive) {
                return
            }
            val logSb = StringBuilderUtils.newStringBuilder()
            DraftLog.log(
                StringBuilderUtils.release(
                    logSb
                        .append("DraftBaseEffectRestoreHandler")
                        .append(" ; fileType : ")
                        .append((callback.handler as BaseEffectRestoreHandler).getFileType())
                        .append(" ; restore success ...")
                )
            )
            val handler = callback.handler as BaseEffectRestoreHandler
            // Each item gets the first effect whose `effectId` equals `handler.getEffectId(item)`.
            // Items with no match are left unchanged. The response must be non-null whenever
            // `items` is non-empty, because `list!!` is evaluated for each item. Example: if
            // `items` is [a, b] and only a's id comes back, only `applyEffect(effect, a)` runs.
            for (item in handler.items as ArrayList<*>) {
                val effect = list!!.firstOrNull { candidate ->
                    (candidate as Effect).effectId == handler.getEffectId(item)
                } as Effect?
                if (effect != null) {
                    handler.applyEffect(effect, item)
                }
            }
            val continuation = callback.continuation as CancellableContinuation4
            // The success result differs from the failure result only in its null first argument
            // and the placeholder code-0 "Unknown" exception. Both pass false as the second
            // argument.
            val result: DraftFileRestoreResult = (callback.handler as BaseEffectRestoreHandler).buildResult(
                null,
                false,
                DraftFileRestoreException(0, null, "Unknown")
            )
            val results = ListUtils9.arrayListOf(result)
            continuation.resumeWith(Result2.constructor_impl(results))
        }

        /**
         * Image-filter success does no per-image work here. It only resumes the continuation with
         * the placeholder success result.
         */
        private fun onSuccessImageFilter(callback: DraftEffectRestoreCallback, response: Any?) {
            if (!(callback.continuation as CancellableContinuation4).isActive) {
                return
            }
            val continuation = callback.continuation as CancellableContinuation4
            val result: DraftFileRestoreResult = (callback.handler as ImageFilterRestoreHandler).buildResult(
                null,
                false,
                DraftFileRestoreException(0, null, "Unknown")
            )
            val results = ListUtils9.arrayListOf(result)
            continuation.resumeWith(Result2.constructor_impl(results))
        }
    }
}
