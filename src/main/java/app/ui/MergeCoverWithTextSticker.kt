/*
 * Starts two concurrent child jobs inside coroutineScope. One saves the crop through
 * saveCropCoroutine. The other puts the text sticker onto the cover bitmap and writes the result
 * to a newly generated cover path. Once both finish, the latest new-cover entry whose path matches
 * is saved. Then, on CoroutineDispatcherHolder.dispatcher, the merged bitmap is stored back into
 * coverBitmapRef and completionCallback runs.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverFragment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import lambdas.ChooseCoverRunnable

/**
 * Merge Cover With TextSticker
 * 合并封面与文本贴纸
 */
internal suspend fun ImageChooseCoverFragment.mergeCoverWithTextSticker(
    coverBitmapRef: ValueBox<Bitmap?>,
    completionCallback: () -> Unit
) = coroutineScope {
    TraceLogger.begin("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2")
    val saveCropJob: Deferred<Unit> = async {
        saveCropCoroutine(coverBitmapRef)
    }

    val mergeCoverJob: Deferred<Bitmap?> = async {
        TraceLogger.begin("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2\$mergeCover\$1")
        // The cover is read once here. coverBitmapRef is only overwritten after both jobs have
        // been awaited.
        var bitmap = coverBitmapRef.element
        val editModel = editModel!!
        // The path is emptied and then regenerated, and every later step uses whatever path
        // generateVideoCoverPath leaves.
        editModel.videoCoverPath = ""

        editModel.generateVideoCoverPath()
        // If the chain is null or mergeCoverText returns null, the unmerged bitmap is kept.
        val sticker = editModel.coverPublishModel?.effectTextModel?.mergeCoverText(bitmap)
        if (sticker != null) {
            bitmap = sticker
        }

        if (CoverFlagManager.isEnabled()) {
            val videoCoverPath = editModel.videoCoverPath
            // Photo-creation mode passes 1001, and any other mode passes 1000.
            CoverSaver.saveCoverBitmap(
                editModel,
                bitmap,
                if (PublishEditHelper3.isPhotoCreationMode(editModel)) 1001 else 1000,
                3,
                videoCoverPath,
                60
            )
        } else {
            val videoCoverPath = editModel.videoCoverPath
            val onCoverSaved = ChooseCoverRunnable(this@mergeCoverWithTextSticker, 146)
            val executor = CoverExtractor.COVER_EXECUTOR
            // 直接在当前线程写入封面文件，再执行回调
            if (!TextUtils.isEmpty(videoCoverPath) && bitmap != null) {
                // The file is written only when the path is non-empty and the bitmap is non-null.
                // The callback below runs in every case.
                BitmapSaver.compress(60, Bitmap.CompressFormat.PNG, bitmap, OutputFile(videoCoverPath))
            }
            onCoverSaved.run()
        }
        TraceLogger.end("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2\$mergeCover\$1")
        bitmap
    }

    // Under coroutineScope, a failure in either job cancels the other and is rethrown here.
    saveCropJob.await()
    val mergedCoverBitmap = mergeCoverJob.await()

    // 处理选择的封面
    val editModel = editModel!!
    val selectedCoverPath = editModel.videoCoverPath
    // The list is copied before searching it. lastOrNull means the last matching entry wins among
    // duplicates, and nothing is saved when no entry matches.
    editModel.coverPublishModel?.newCoverList?.let { it ->
        ArrayList(it).lastOrNull {
            it?.coverPath == selectedCoverPath
        }?.also {
            CoverSaver.saveCoverBitmap(editModel, it, false)
        }
    }

    withContext(CoroutineDispatcherHolder.dispatcher) {
        coverBitmapRef.element = mergedCoverBitmap
        completionCallback()
    }
    TraceLogger.end("ImageChooseCoverFragment@899d.mergeCoverWithTextSticker\$2")
}
