/*
 * Saves a draft background bitmap off the main thread, then, only if that save succeeded, hands
 * the result to the view holder's handler on the main thread.
 */
package app.ui

import android.graphics.Bitmap
import android.widget.ImageView
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftItemBaseBgViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在后台保存草稿背景图bitmap，保存成功后切回主线程处理结果。
suspend fun DraftBitmapSetter(view: ImageView, bitmap: Bitmap, draftDetails: NewDraftDetails, holder: DraftItemBaseBgViewHolder) {
    TraceSection.begin("DraftItemBaseBgViewHolder@3570.setBitmapSafely\$1")
    val context = view.getContext()
    val resultBox = BitmapSaver.save(context, bitmap, draftDetails.creationId)
    // A failed save skips the main-thread step entirely.
    if (resultBox.isSuccess) {
        withContext(Dispatchers.Main) {
            DraftBgBitmapCoroutine(draftDetails, resultBox, view, holder)
        }
    }
    TraceSection.end("DraftItemBaseBgViewHolder@3570.setBitmapSafely\$1")
}
